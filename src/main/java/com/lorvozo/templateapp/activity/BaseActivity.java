package com.lorvozo.templateapp.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.GooglePlayServicesLocationHandler;
import com.lorvozo.smlib.model.LocationStateListener;
import com.lorvozo.smlib.model.TokenStatusListener;
import com.lorvozo.templateapp.about.ErrorDialogs;
import com.lorvozo.templateapp.about.PlaybackUtils;

/**
 * Base activity that forwards the lifecycle callbacks to the "Oriented" hooks once the application has accepted the
 * activity.
 * <p/>
 * 
 */
public abstract class BaseActivity extends Activity implements TokenStatusListener, LocationStateListener {

    /** If false, the Oriented hooks are not called for this activity */
    private boolean ready = false;

    /**
     * Set up content for the activity. Called from {@link #onCreate(Bundle)} when the activity is ready.
     * 
     * @param savedInstanceState
     *            the {@link Bundle} passed to the original.
     * 
     */
    protected void onCreateOriented(Bundle savedInstanceState) {
    }

    /**
     * Called from {@link #onStart()} when the activity is ready.
     * 
     * 
     */
    protected void onStartOriented() {
    }

    /**
     * Calls onResume.
     * 
     */
    @Override
    protected void onResume() {
        // Country listener registration runs on every resume, before the ready check and
        // regardless of it.
        super.onResume();
        SmApplication.getInstance().registerCountryListener(this);
        if (ready) {
            onResumeOriented();
        }
    }

    /**
     * Result of the authorisation check started in {@link #onResume()}. Does nothing by default.
     */
    @Override
    public void onTokenStatus(boolean status) {
    }

    /**
     * Location handler callbacks; this activity is registered in {@link #onCreate(Bundle)}. They do
     * nothing by default.
     */
    @Override
    public void onSearchingTimeout() {
    }

    @Override
    public void onAllowedCountry() {
    }

    @Override
    public void onWrongCountry() {
    }

    /**
     * Called from {@link #onResume()} when the activity is ready. By default tracks the activity.
     * 
     * 
     */
    protected void onResumeOriented() {
        // Overrides should call super to keep tracking; onPauseOriented clears it again.
        OmnitureTrackingHelper.trackActivity(this);
    }

    /**
     * Called from {@link #onPause()} when the activity is ready. By default clears the tracking.
     * 
     * 
     */
    protected void onPauseOriented() {
        OmnitureTrackingHelper.clearTracking();
    }

    /**
     * Called from {@link #onStop()} when the activity is ready.
     * 
     * 
     */
    protected void onStopOriented() {
    }

    /**
     * Called from {@link #onRestart()} when the activity is ready.
     * 
     * 
     */
    protected void onRestartOriented() {
    }

    /**
     * Called from {@link #onDestroy()} when the activity is ready.
     * 
     * 
     */
    protected void onDestroyOriented() {
    }

    /**
     * Show the no-internet error when {@link ErrorDialogs#getNetworkCheck()} returns null.
     * 
     * 
     */
    protected void ensureSetup() {
        if (ErrorDialogs.getNetworkCheck() == null) {
            ErrorDialogs.showNoInternetError(this);
        }
    }

    /**
     * Unless the app is being restarted, ask the application whether this activity is ready, register it with the
     * location handler and route the volume keys to the music stream.
     * 
     * 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a detected restart nothing below runs. ready stays false, so no Oriented hook
        // fires for this instance, and neither the location listener nor the volume stream is set.
        if (PlaybackUtils.checkAppRestart(this)) {
            return;
        }
        // ready is decided only here, and it gates every Oriented hook for the life of the
        // instance.
        ready = SmApplication.getInstance().enforceOrientation(this);
        if (ready) {
            onCreateOriented(savedInstanceState);
        }
        // Registered whether or not the activity is ready.
        GooglePlayServicesLocationHandler.getInstance().addStateListener(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * If ready, call onDestroyOriented.
     * 
     */
    @Override
    protected void onDestroy() {
        // The platform callback runs first, then the hook; every lifecycle method here uses this
        // order.
        super.onDestroy();
        if (ready) {
            onDestroyOriented();
        }
        GooglePlayServicesLocationHandler.getInstance().removeStateListener(this);
    }

    /**
     * If ready, call onPauseOriented.
     * 
     * 
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ready) {
            onPauseOriented();
        }
    }

    /**
     * If ready, call onRestartOriented.
     * 
     * 
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (ready) {
            onRestartOriented();
        }
    }

    /**
     * If activity is ready for processing, call the corresponding oriented method for this lifecycle state.
     * 
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (ready) {
            onStartOriented();
        }
    }

    /**
     * If activity is ready for processing, call the corresponding oriented method for this lifecycle state.
     * 
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (ready) {
            onStopOriented();
        }
    }
}
