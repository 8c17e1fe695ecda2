package com.lorvozo.templateapp.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

/**
 * Settings screen base that routes each lifecycle callback to an overridable hook. Every hook runs
 * only if enforceOrientation returned true in onCreate.
 */
public abstract class BaseSettingsActivity extends PreferenceActivity
{

    /**
     * Set once in onCreate. While false, every hook is skipped, including the tracking calls in
     * onResumeHook and onPauseHook.
     */
    private boolean initialized;


    /** Stub method for  subclasses if they want to respond to onStart */
    protected void onStartHook()
    {
    }


    /** subclasses override this instead of onCreate */
    protected void onCreateHook(Bundle savedInstanceState)
    {
    }


    /** called from onResume; starts tracking this activity */
    protected void onResumeHook()
    {
        // Paired with clearTracking in onPauseHook, so an override of either hook should call
        // super to keep the pair.
        OmnitureTrackingHelper.trackActivity(this);
    }


    /** called from onPause; clears the tracking */
    protected void onPauseHook()
    {
        OmnitureTrackingHelper.clearTracking();
    }


    /** stub method for  subclasses if they want to respond to onStop */
    protected void onStopHook()
    {
    }


    /** stub method for  subclasses if they want to respond to onRestart */
    protected void onRestartHook()
    {

    }


    /** stub method for  subclasses if they want to respond to onDestroy */
    protected void onDestroyHook()
    {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first. This result decides whether onCreateHook and every later
        // hook runs.
        initialized = SmApplication.getInstance().enforceOrientation(this);

        if (initialized)
        {
            onCreateHook(savedInstanceState);
        }
    }


    @Override
    protected void onDestroy()
    {
        // The hook runs after super.onDestroy, as every hook here runs after its super call.
        super.onDestroy();
        if (initialized)
        {
            onDestroyHook();
        }
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        if (initialized)
        {
            onPauseHook();
        }
    }


    @Override
    protected void onRestart()
    {
        super.onRestart();
        if (initialized)
        {
            onRestartHook();
        }
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        if (initialized)
        {
            onResumeHook();
        }
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        if (initialized)
        {
            onStartHook();
        }
    }


    @Override
    protected void onStop()
    {
        super.onStop();
        if (initialized)
        {
            onStopHook();
        }
    }
}
