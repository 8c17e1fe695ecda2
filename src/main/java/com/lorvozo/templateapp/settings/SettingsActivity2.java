package com.lorvozo.templateapp.settings;

import android.app.ActionBar;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.cache.NetworkStatus;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.ResourceDownloader;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.templateapp.activity.BaseSettingsActivity;
import com.lorvozo.templateapp.activity.StringResources;

/**
 * Activity class which displays settings user interface
 */
public class SettingsActivity2 extends BaseSettingsActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    // //////////////////////////////////////////////////////////////////////////////
    // member variables
    /**
     * Fragment root layout
     */
    protected SettingsFragment fragment;

    /**
     * Monitors network connectivity changes
     */
    protected NetworkStatus networkMonitor;

    /**
     * Pointer to the remote config object
     */
    private SharedConfig remoteConfig;

    /**
     * The wifi only switch, kept so it can be re-added after being left out
     */
    private SwitchPreference wifiOnlyPreference;

    // //////////////////////////////////////////////////////////////////////////////
    // methods
    private void setStatusBarVisible(boolean visible) {
        // Setting FLAG_FULLSCREEN hides the status bar and clearing it shows the bar. The change
        // only applies once the attributes are written back with setAttributes.
        Window window = getWindow();

        // get window layout attributes
        WindowManager.LayoutParams winParams = window.getAttributes();

        // change visibility flag
        int fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (visible) {
            // Clears only the fullscreen bit and keeps all other window flags.
            winParams.flags &= (~fullscreenFlag);
        } else {
            winParams.flags |= fullscreenFlag;
        }

        // save window flags
        window.setAttributes(winParams);
    }

    /**
     * Returns whether the user has chosen to download on wifi only
     *
     * @param context Context object
     * @return true if enabled, false otherwise
     */
    public static boolean isWifiOnlyEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so wifi only is on until the user turns it off.
        return prefs.getBoolean("wifiOnlySwitch", true);
    }

    /**
     * Returns whether the user wants to be alerted about use of cellular
     * network data
     *
     * @param context Context object
     * @return true if enabled, false otherwise
     */
    public static boolean isCellularAlertEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Also defaults to true. The key matches the switch built in refreshPreferences and
        // checked in the change listener.
        return prefs.getBoolean("cellularAlertSwitch", true);
    }

    @Override
    protected void onCreateHook(Bundle savedInstanceState) {
        super.onCreateHook(savedInstanceState);

        // track that settings activity is launched
        OmnitureTrackingHelper.onPlayerClose();

        // get the configuration from shared config
        Application app = getApplication();
        // This cast requires the application class to be an SmApplication.
        SmApplication smApp = (SmApplication) app;
        this.remoteConfig = smApp.getSharedConfig();

        // get the component that reports network status
        this.networkMonitor = NetworkStatus.getInstance(this);

        // hide the title in the action bar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);

        // add preference fragment to the content view
        this.fragment = new SettingsFragment();
        // Replacing android.R.id.content makes the fragment the whole content view.
        // refreshPreferences, which reads the fragment, runs from onResumeHook rather than here.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, this.fragment)
                .commit();

        // fire the settings resource download in the background
        ResourceDownloader downloader = ResourceDownloader.getInstance();
        // Downloads are skipped when there is no config or downloader. Each key must match a key a
        // web view preference looks up; "about" and "license_agreement" are fixed in
        // SMAboutDialogPreference. A download starts only for a non-empty URL, using the URL's
        // origin as its base.
        if (this.remoteConfig != null && downloader != null) {
            String url = this.remoteConfig.getAboutUrl();
            if (!url.isEmpty()) {
                String baseUrl = Utility.getOrigin(url);
                downloader.download("about", baseUrl, url);
            }

            url = this.remoteConfig.getConfigValue("SettingsFAQURL");
            if (!url.isEmpty()) {
                String baseUrl = Utility.getOrigin(url);
                downloader.download("faq", baseUrl, url);
            }

            url = this.remoteConfig.buildFeedbackUrl();
            if (!url.isEmpty()) {
                String baseUrl = Utility.getOrigin(url);
                downloader.download("feedback", baseUrl, url);
            }

            url = this.remoteConfig.getConfigValue("SettingsLicenseAgreementURL");
            if (!url.isEmpty()) {
                String baseUrl = Utility.getOrigin(url);
                downloader.download("license_agreement", baseUrl, url);
            }
        }

        // Only the phone layout forces the status bar visible. The tablet layout keeps its current
        // window flags.
        if (!SmApplication.getInstance().isTabletLayout()) {
            // show the status bar when not using the tablet layout
            setStatusBarVisible(true);
        }
    }

    @Override
    protected void onResumeHook() {
        super.onResumeHook();

        // register shared preferences change event handler
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Registered on resume and removed on pause, so changes made while paused are not heard.
        // The refresh below picks them up instead.
        prefs.registerOnSharedPreferenceChangeListener(this);

        // refresh the preferences list based on network state to determine
        // what to show to user
        refreshPreferences();
    }

    @Override
    protected void onPauseHook() {
        super.onPauseHook();

        // remove shared preference change event handler
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Refreshes the list of preferences showing only the relevant network
     * preferences based on whether the user is authorized and whether a
     * network operator is available.
     */
    protected void refreshPreferences() {
        // find the two preferences so we can restore their setting after they
        // are removed
        SwitchPreference wifiOnlyPref = (SwitchPreference) this.fragment
                .findPreference("wifiOnlySwitch");
        if (wifiOnlyPref == null) {
            wifiOnlyPref = this.wifiOnlyPreference;
        } else {
            this.wifiOnlyPreference = wifiOnlyPref;
        }
        // Both switches are found before removeAll, because once removed they can no longer be
        // found. They are re-added below with their current state. alertPref is null whenever the
        // previous refresh left it out.
        SwitchPreference alertPref = (SwitchPreference) this.fragment
                .findPreference("cellularAlertSwitch");

        // find the container for our network preferences
        PreferenceCategory category = (PreferenceCategory) this.fragment
                .findPreference("category_network");

        // remove all network items from the category group
        category.removeAll();

        // check what to display in the preference screen
        UserManager userManager = UserManager.getInstance();
        // Authorized users get the wifi only switch, plus the alert switch when wifi only is off.
        // Everyone else gets only a login item.
        if (userManager.isAuthorized()) {
            // show the wifi only switch; it can only be changed when a
            // network operator is available
            category.addPreference(wifiOnlyPref);

            boolean hasNetworkOperator = this.networkMonitor
                    .hasNetworkOperator();
            // Without a network operator, wifi only is forced on and locked. That also keeps the
            // alert switch out of the list below.
            if (hasNetworkOperator) {
                wifiOnlyPref.setEnabled(true);
            } else {
                // if there is no network operator, then make sure wifi only is
                // turned on

                // turn wifi only on
                wifiOnlyPref.setChecked(true);

                // disable wifi only preference so user cannot change it
                wifiOnlyPref.setEnabled(false);
            }

            if (!wifiOnlyPref.isChecked()) {
                // if wifi only is turned off and we haven't added the check for
                // cellular alert box, let's do it now
                if (alertPref == null) {
                    // Rebuilt only when the previous refresh left it out. The key must stay
                    // "cellularAlertSwitch" to match isCellularAlertEnabled and the change
                    // listener.
                    alertPref = new PaddedSwitchPreference(this);
                    alertPref.setKey("cellularAlertSwitch");
                    alertPref.setTitle(StringResources.settings_network_cellular_alert);
                    alertPref.setDefaultValue(false);
                }

                category.addPreference(alertPref);
            }
        } else {
            // add user login preference item so users can login
            NeedLoginPreference loginPref = new NeedLoginPreference(this, null);
            // A new login item is built on each refresh. removeAll above keeps the category to a
            // single one.
            category.addPreference(loginPref);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        ActionBar bar = getActionBar();
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = false;

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            success = true;
        }

        return success;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key is ignored.
        if (key == null) {
            return;
        }

        // Only the two network switches trigger a rebuild of the list.
        if (!key.equals("wifiOnlySwitch") && !key.equals("cellularAlertSwitch")) {
            // not interested in this since this is not one of our network settings
            return;
        }

        // refresh the list of preferences items based on the network state
        refreshPreferences();

        // track setting
        if (OmnitureTrackingHelper.isTrackerReady()) {
            // Looked up again after the refresh, since the alert switch may have been removed or
            // rebuilt. A missing alert switch is reported as off.
            SwitchPreference wifiOnlyPref = (SwitchPreference) this.fragment.findPreference("wifiOnlySwitch");
            SwitchPreference alertPref = (SwitchPreference) this.fragment.findPreference("cellularAlertSwitch");

            boolean alert = false;
            if (alertPref != null) {
                alert = alertPref.isChecked();
            }

            // set flags of analytics object
            OmnitureTrackingHelper.setFlags(wifiOnlyPref.isChecked(), alert);
        }
    }
}
