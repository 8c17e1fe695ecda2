package com.lorvozo.templateapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.ConnectionListener;
import com.lorvozo.smlib.cache.ConnectionState;
import com.lorvozo.smlib.cache.InternetMonitor;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.loader.ConfigCallback;
import com.lorvozo.smlib.model.loader.ConfigManager;
import com.lorvozo.smlib.model.loader.UpdateFlags;
import com.lorvozo.templateapp.about.ErrorDialogs;
import com.lorvozo.templateapp.about.PlaybackUtils;

/**
 * Display a splash screen while the app loads its configuration.<p>
 * 
 * Subclasses must override {@link #getNextIntent()}, which gives the activity launched once the configuration is
 * loaded. The default implementation of {@link #markSplashShown() markSplashShown()} opens the Google Play page of the
 * app.
 * 
 */

public class SplashActivity extends BaseActivity implements ConnectionListener, ConfigCallback {

    /**
     * The application instance.
     */
    private SmApplication appManager = null;

    /**
     * The object responsible for loading configuration files.
     */
    protected ConfigManager configManager = null;

    /**
     * The view which contains the large splash image.
     */
    private ImageView splashImage = null;

    /** If true, the activity is paused */
    private boolean paused;

    /**
     * Progress spinner.
     */
    private ProgressBar spinner = null;

    /**
     * Loading text.
     */
    private TextView loadingText = null;

    /**
     * The progress dialog shown on this activity.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Monitors internet availability. Created and started in {@link #onResumeOriented()}, stopped in
     * {@link #onPauseOriented()}.
     * 
     */
    private InternetMonitor updateChecker = null;

    /**
     * Get the intent of the activity launched after the splash screen. The default implementation throws an
     * exception: this method must be overridden.
     * 
     * @return an intent to the next activity.
     * 
     */
    protected Intent getNextIntent() {
        // onInitDone calls this, so a subclass that does not override it crashes once the
        // configuration loads.
        throw new UnsupportedOperationException("This method must be overridden");
    }

    /**
     * Hide the default progress dialog.<br/>
     */
    private void hideProgress() {
        AppLog.debug("SMSplashActivity", "progressCancel");
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        if (spinner != null) {
            spinner.setVisibility(View.INVISIBLE);
        }
        if (loadingText != null) {
            loadingText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Show the default progress dialog and spinner if keys are defined.
     */
    protected void showProgress() {
        AppLog.debug("SMSplashActivity", "displayProgress");
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, getString(StringResources.getting_configuration),
                    getString(StringResources.please_wait), true);
        }
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
        if (loadingText != null) {
            loadingText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show the default error dialog to handle configuration loading issues.
     */
    private synchronized void showConfigError() {
        AppLog.debug("SMSplashActivity", "displayConfigError");
        // 6 matches the onActivityResult branch that restarts the update.
        ErrorDialogs.showLoadingError(this, 6);
    }

    /**
     * Show the default error dialog to handle parsing issues.
     */
    protected synchronized void showParsingError() {
        AppLog.debug("SMSplashActivity", "displayShowParsingError");
        // 7 matches the onActivityResult branch that restarts the update.
        ErrorDialogs.showLoadingError(this, 7);
    }

    /**
     * Show the default error dialog to handle location service issues.
     */
    private synchronized void showLocationServiceError() {
        AppLog.debug("SMSplashActivity", "displayLocationServiceError");
        // 4 matches the branch that opens the location settings or rechecks location services.
        ErrorDialogs.showLocationServiceError(this, 4);
    }

    /**
     * Show the default error dialog to handle force update issues.
     * 
     * @param data
     *            the HTML content to display, if available
     * 
     */
    protected synchronized void showForceUpdate(String data) {
        AppLog.debug("SMSplashActivity", "displayForceUpdate");
        // 5 matches the branch that opens Google Play and finishes, whatever the result.
        ErrorDialogs.showUpdateRequired(this, data, 5);
    }

    /**
     * Show the default error dialog to handle suggest update issues.
     * 
     * @param data
     *            the HTML content to display.
     * 
     */
    protected synchronized void showSuggestUpdate(String data) {
        AppLog.debug("SMSplashActivity", "displaySuggestUpdate");
        // 3 matches the branch where accepting opens Google Play and anything else reloads.
        ErrorDialogs.showUpdateDialog(this, data, 3);
    }

    /**
     * Start an update of app configuration: show progress and ask the config manager to load.
     */
    protected void startUpdate() {
        showProgress();

        configManager.start(this);
    }

    /**
     * Called when the user accepts an update or a forced update is dismissed, just before this activity finishes.
     * Opens Google Play by default.
     * 
     */
    protected void markSplashShown() {
        PlaybackUtils.openGooglePlay(this);
    }

    /**
     * Hide the progress display and show the dialog matching the error.
     */
    @Override
    public void onInitError(int errorId, String data) {
        hideProgress();
        // Error 0 runs the network check, 1 shows the config error, 2 the forced update and 3 the
        // suggested update. 4, 5, 6 and any unknown id all show the parsing error.
        switch (errorId) {
            case 0:
                ensureSetup();
                break;
            case 1:
                showConfigError();
                break;
            case 2:
                showForceUpdate(data);
                break;
            case 3:
                showSuggestUpdate(data);
                break;
            case 4:
                showParsingError();
                break;
            case 5:
                showParsingError();
                break;
            case 6:
                showParsingError();
                break;
            default:
                showParsingError();
                break;
        }
    }

    /**
     * Show the location service error unless the activity is paused.
     * 
     * @return true if the error was shown
     */
    @Override
    public boolean isCancelled() {
        boolean shown;
        // While paused nothing is shown, and false tells the caller so.
        if (!paused) {
            showLocationServiceError();
            shown = true;
        }
        else {
            shown = false;
        }
        return shown;
    }

    /**
     * Hide progress and launch the next activity, if one is given.
     */
    @Override
    public void onInitDone() {
        hideProgress();
        Intent intent = getNextIntent();
        // With a null intent the splash stays up and the activity does not finish.
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Calls the inherited version.
     * 
     */
    @Override
    protected void onStartOriented() {
        super.onStartOriented();

    }

    /**
     * Calls the inherited version.
     * 
     * 
     */
    @Override
    protected void onStopOriented() {
        super.onStopOriented();
    }

    /**
     * Calls the inherited version.
     * 
     */
    @Override
    protected void onDestroyOriented() {
        super.onDestroyOriented();
    }

    /**
     * Prepare UI controls and set the document layout for this activity.
     * 
     */
    @Override
    protected void onCreateOriented(Bundle savedInstanceState) {

        super.onCreateOriented(savedInstanceState);

        // Clears any pending-update flag left by an earlier run.
        UpdateFlags.updateRequired = false;
        paused = false;
        final String method = "onCreateOriented";
        AppLog.debug("SMSplashActivity", method);
        appManager = SmApplication.getInstance();
        // Reset comes before getInstance, so the manager used by startUpdate is the one fetched
        // after the reset.
        ConfigManager.reset();
        configManager = ConfigManager.getInstance((SmApplication) getApplication());

        // Must precede setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.activity_splash);

        // If required, show default spinner image.
        if (getResources().getBoolean(IntegerResources.activity_splash_usespinner)) {
            spinner = (ProgressBar) findViewById(ViewIds.progressBar);
        }

        // If required, show default text view.
        if (getResources().getBoolean(IntegerResources.activity_splash_display_text)) {
            loadingText = (TextView) findViewById(ViewIds.textViewLoading);
        }

        splashImage = (ImageView) findViewById(ViewIds.cropped_image);
    }

    /**
     * Handle a change in the network connection state. If connection is lost, alert the user.
     */
    @Override
    public void onConnectionChanged(ConnectionState status) {
        // Only a disconnect triggers the check; other states are ignored.
        if (status == ConnectionState.DISCONNECTED) {
            ensureSetup();
        }
    }

    /**
     * Start monitoring the connection and begin loading the configuration.
     */
    @Override
    protected void onResumeOriented() {
        super.onResumeOriented();
        paused = false;
        AppLog.debug("SMSplashActivity", "onResumeOriented");

        // Monitor connection changes, but only while the app is running.
        if (updateChecker == null) {
            updateChecker = new InternetMonitor(this, this);
        }
        updateChecker.startMonitoring();

        // Each resume starts a new configuration load.
        startUpdate();
    }

    /**
     * Stop monitoring internet data changes and mark the activity as paused.
     */
    @Override
    protected void onPauseOriented() {
        // Non-null here: onResumeOriented, gated by the same ready flag, has always run before
        // this.
        updateChecker.stopMonitoring();
        super.onPauseOriented();
        paused = true;
    }

    /**
     * React to the dismissal of the update, location and error dialogs, and to the return from the location
     * settings.
     * 
     */
    @Override
    protected synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Suggested update dialog. OK opens Google Play and finishes; any other result clears the
        // pending flag and reloads.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                markSplashShown();
                finish();
            }
            else {
                UpdateFlags.updateRequired = false;
                startUpdate();
            }
        }
        else if (requestCode == 4) {
            // Progress is shown again before either branch.
            showProgress();
            // If the user clicked OK, open the location settings.
            if (resultCode == Activity.RESULT_OK) {
                Intent recheck = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The return from the settings screen comes back as request 2, which rechecks
                // location services.
                startActivityForResult(recheck, 2);
            }
            else {
                configManager.onLocationServiceChanged(false);
            }
        }
        else if (requestCode == 2) {
            configManager.onLocationServiceChanged(false);
        }
        else if (requestCode == 5) {
            // Forced update dialog. Google Play opens and the activity finishes for any result.
            markSplashShown();
            finish();
        }
        else if (requestCode == 6) {
            AppLog.debug("SMSplashActivity", "Config loading error dialog dismissed. Restarting update...");

            startUpdate();
        }
        else if (requestCode == 7) {
            AppLog.debug("SMSplashActivity", "Show loading error dialog dismissed. Restarting update...");
            startUpdate();
        }
    }

    /**
     * Release the splash image before destroying the activity.
     * 
     * 
     */
    @Override
    protected void onDestroy() {
        if (splashImage != null) {
            // This overrides onDestroy directly, so it runs even when the activity is not ready.
            // Swapping in a transparent drawable drops the view's hold on the splash image.
            splashImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        super.onDestroy();
    }

    /**
     * Check the network whenever the window focus changes.
     * 
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus change, whether focus is gained or lost.
        if (!Utility.isNetworkAvailable(this)) {
            ensureSetup();
        }
    }
}
