/*
 * Base application that, in onCreate, records itself as the global instance, classifies the device
 * as phone or tablet, and lets the subclass build its configuration. It also keeps first-run,
 * run-count, last-run-date and version-change bookkeeping in default shared preferences. An
 * ActivityTracker registered at the end of onCreate keeps currentActivity current and calls
 * onAppResumed on a return to the foreground. That restarts the location-based country check and
 * an authorization check, whose results come back through the listener callbacks and update
 * countryStatus. The tablet flag drives the orientation rules, holding tablets to landscape and
 * phones to portrait, while initializeSdk starts crash reporting and analytics before running the
 * subclass's onSetup.
 */
package com.lorvozo.smlib.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.ViewConfiguration;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lorvozo.smlib.IntegerIds;
import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.config.UpdateConfig;
import com.lorvozo.smlib.cache.AnalyticsTracker;
import com.lorvozo.smlib.cache.AppInitializer;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.BitmapMemoryCache;
import com.lorvozo.smlib.cache.CrittercismUtil;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.PreferenceStore;
import com.lorvozo.smlib.cache.HockeyAppUtil;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.GooglePlayServicesLocationHandler;
import com.lorvozo.smlib.model.LocationState;
import com.lorvozo.smlib.model.LocationStateListener;
import com.lorvozo.smlib.model.TokenStatusListener;
import com.lorvozo.smlib.model.UserManager;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Application-wide initialization
 *
 */
public abstract class SmApplication extends Application implements TokenStatusListener, LocationStateListener {
    /**
     * Set at the start of onCreate, so getInstance returns null before then, and getAppContext,
     * which dereferences it, cannot be used earlier.
     */
    private static SmApplication sInstance;
    private ImageLoader requestQueue;
    protected UpdateConfig updateConfig;
    protected SharedConfig sharedConfig;
    private ActivityManager activityManager;
    /**
     * Loaded from the SettingsProvider preference in onCreate and left empty when that preference
     * is absent.
     */
    private String settingsProvider = "";
    /**
     * Day read from the lastRunDate preference at startup, or the current time when none is
     * stored; it is not refreshed during the session.
     */
    protected Date lastRunDate;
    protected int runCount;
    protected Date firstRunDate;
    protected boolean firstRun;
    private SharedPreferences prefs;
    protected float density;
    protected boolean sw720;
    protected boolean sw600;
    protected boolean tabletDevice;
    /**
     * Computed once in onCreate by comparing the stored lastRunVersion with the installed version
     * name; saveLastRunVersion does not change it.
     */
    private boolean versionChanged;
    /**
     * Result of Utility.isDebugSigned at startup; when true, SharedConfig adds the version code to
     * version strings and forces analytics debug mode on.
     */
    private boolean deviceCheck;
    /**
     * Stays null until getRequestQueue first runs, which is why onTrimMemory checks it before use.
     */
    private BitmapMemoryCache bitmapCache;
    /**
     * Written by ActivityTracker on every create and resume and never cleared here, so it can
     * point at an activity that has since paused or finished.
     */
    Activity currentActivity;
    /**
     * Starts at INIT; once ALLOWED_COUNTRY is set, onWrongCountry and onSearchingTimeout leave it
     * unchanged.
     */
    protected LocationState countryStatus = LocationState.INIT;
    private boolean countryCheckDisabled = false;

    /**
     * Clears any previous current activity and hooks a new tracker into the lifecycle callbacks;
     * onCreate calls this as its last setup step.
     */
    private void registerActivityCallbacks() {
        currentActivity = null;
        ActivityTracker activityTracker = new ActivityTracker(this);
        registerActivityLifecycleCallbacks(activityTracker);
    }

    // Pretends there is no hardware menu key so the action bar overflow button is shown.
    private void disablePermanentMenuKey() {
        // Reflection reaches the private static field through the ViewConfiguration instance; if
        // the field cannot be found or written, the exception is printed and startup continues.
        try {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
            Field sHasPermanentMenuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (sHasPermanentMenuKeyField != null) {
                sHasPermanentMenuKeyField.setAccessible(true);
                sHasPermanentMenuKeyField.setBoolean(viewConfiguration, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    // Maps the display rotation to a screen orientation, taking the device's natural orientation into account.
    private int getOrientationCode(Activity activity) {
        int orientationCode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int rotationCode = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // True when the display's natural orientation is landscape or square. At ROTATION_0 or
        // ROTATION_180 the current size is the natural size, so it needs height <= width; at
        // ROTATION_90 or ROTATION_270 the sides are swapped, so it needs width <= height. Example:
        // a 1080x1920 phone at ROTATION_0 fails the test and reaches the second switch, giving
        // portrait, while a 1920x1200 tablet at ROTATION_0 passes and gives landscape.
        if (((rotationCode != Surface.ROTATION_0 && rotationCode != Surface.ROTATION_180) || height <= width) &&
                ((rotationCode != Surface.ROTATION_90 && rotationCode != Surface.ROTATION_270) || width <= height))
        {
            // Natural-landscape device: each quarter turn steps from landscape to portrait and
            // then to the reverse forms.
            switch (rotationCode) {
                case Surface.ROTATION_0:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        } else {
            // Natural-portrait device: ROTATION_0 falls to default and keeps the initial PORTRAIT
            // value.
            switch (rotationCode) {
                case Surface.ROTATION_90:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientationCode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    break;
            }
        }

        return orientationCode;
    }

    public static SmApplication getInstance() {
        return sInstance;
    }

    public abstract String getProductName();

    public void disableCountryCheck() {
        countryCheckDisabled = true;
    }

    /**
     * Reflects only whether the location handler reports location as enabled; no country is
     * consulted here. checkCountryOnStart uses it to skip tracking.
     */
    public boolean isCountryNotAllowed() {
        return !GooglePlayServicesLocationHandler.getInstance().isLocationEnabled();
    }

    public abstract Class getMainActivityClass();

    public String getDeviceType() {
        return getString(StringIds.ad_device_type);
    }

    /**
     * Restarts location tracking first, then asks for an authorization check with this object as
     * the listener.
     */
    protected void onAppResumed() {
        checkCountryOnStart();
        registerCountryListener(this);
    }

    /**
     * Gates both the geo-block dialog in onWrongCountry and location tracking in
     * checkCountryOnStart, so an override returning false turns off both.
     */
    public boolean shouldCheckCountry() {
        return true;
    }

    public boolean hasTrustedAppBaseUrl() {
        return !(TextUtils.isEmpty(getSharedConfig().getTrustedAppBaseUrl()));
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }


    public String decorateString(String partner) {
        return partner;
    }

    /**
     * Returns versionName from the package manager, or null if the lookup throws
     * NameNotFoundException.
     */
    public String getAppVersionName(boolean buildNumber) {
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.debug("SMApplication", e.getMessage());
        }
        return version;
    }

    /**
     * Returns true without starting a check when the login has expired; otherwise it starts an
     * authorization check that reports to listener and returns false.
     */
    public boolean registerCountryListener(TokenStatusListener listener) {
        if (UserManager.getInstance().isLoginExpired()) {
            return true;
        }
        UserManager.getInstance().checkAuthorization(listener);
        return false;
    }

    @Override
    public void onWrongCountry() {
        // The dialog needs an activity to attach to, so with no current activity only the state is
        // updated.
        if (currentActivity != null && shouldCheckCountry()) {
            showGeoBlockDialog(currentActivity);
        }
        // An earlier ALLOWED_COUNTRY result takes priority over a later wrong-country report.
        if (countryStatus != LocationState.ALLOWED_COUNTRY) {
            countryStatus = LocationState.WRONG_COUNTRY;
        }
    }

    @Override
    public void onTokenStatus(boolean valid) {

    }

    /**
     * Tablets accept only landscape and reverse landscape, and phones only portrait and reverse
     * portrait; any other code gives false.
     */
    public boolean isAllowedOrientation(Activity activity) {
        boolean result = false;
        switch (getOrientationCode(activity)) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                if (tabletDevice) {
                    result = true;
                }
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                if (!tabletDevice) {
                    result = true;
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onSearchingTimeout() {
        if (countryStatus != LocationState.ALLOWED_COUNTRY) {
            LocationState state = LocationState.SEARCHING_TIMEOUT;
            countryStatus = LocationState.SEARCHING_TIMEOUT;
        }
    }

    /**
     * Returns true when the current orientation is already allowed; otherwise it returns false
     * after requesting a change of orientation on the activity.
     */
    public boolean enforceOrientation(Activity activity) {
        boolean result = true;
        if (!isAllowedOrientation(activity)) {
            int requestedOrientation;
            if (tabletDevice) {
                int orientationCode = getOrientationCode(activity);
                switch (orientationCode) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        break;
                    default:
                        // Sensor landscape lets a tablet follow either landscape direction instead
                        // of being pinned to one side.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                        activity.setRequestedOrientation(requestedOrientation);
                }
            } else {
                // Phones are pinned to plain portrait.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                activity.setRequestedOrientation(requestedOrientation);
            }
            result = false;
        }
        return result;
    }

    @Override
    public void onAllowedCountry() {
        countryStatus = LocationState.ALLOWED_COUNTRY;
    }

    public void showGeoBlockDialog(Activity activity) {
        Utility.showAlertDialog(getString(StringIds.geo_block_title), getString(StringIds.geo_block_description), activity);
    }


    public String getSettingsProvider() {
        return settingsProvider;
    }

    public abstract AnalyticsTracker createAnalyticsTracker();

    protected abstract void onSetup();

    /**
     * Crash reporting and analytics are set up before the subclass's onSetup. The activity already
     * on screen, if there is one and it is not finishing, is tracked last, once the analytics
     * helper has its tracker.
     */
    public void initializeSdk() {
        CrittercismUtil.initCrittercism();
        HockeyAppUtil.initHockeyApp();
        OmnitureTrackingHelper.init(getApplicationContext(), createAnalyticsTracker());
        onSetup();
        Activity activity = SmApplication.getInstance().getCurrentActivity();
        if (null != activity && !activity.isFinishing()) {
            OmnitureTrackingHelper.trackActivity(activity);
        }
    }

    public boolean isDeviceCheckPassed() {
        return deviceCheck;
    }


    /**
     * Stores the installed version name as lastRunVersion; isVersionChanged keeps its startup
     * value until the next process start.
     */
    public void saveLastRunVersion() {
        AppLog.debug("SMApplication", "SuccessfullyLoadVersionName:" + getVersionName() + " versionCode:" + getVersionCode());
        PreferenceStore.putString("lastRunVersion", getVersionName());
    }

    public boolean isVersionChanged() {
        return versionChanged;
    }

    public void checkCountryOnStart() {
        //Check Geo location from google services when app start or back to foreground.
        GooglePlayServicesLocationHandler.getInstance().resetState();
        // Tracking is skipped when the shared configuration turns location services off, when
        // location is not enabled, or when shouldCheckCountry is false; the handler state has been
        // reset in every case.
        if (!SmApplication.getInstance().getSharedConfig().isLocationServicesEnabled()
                || isCountryNotAllowed()
                || !shouldCheckCountry()) {
            return;
        }
        AppLog.debug("SMApplication", "doCountryCheckWhenAppStartOrBackToForgroundAndPermissionOn");
        // This object is passed as the listener that receives the tracking result.
        GooglePlayServicesLocationHandler.getInstance().startTracking(null, this);
    }

    public boolean isTablet() {
        return tabletDevice;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first, because getAppContext, which is used a few lines below, reads
        // sInstance.
        sInstance = this;

        deviceCheck = Utility.isDebugSigned(getAppContext());

        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        float dpWidth = (metrics.widthPixels / metrics.density);

        density = metrics.density;

        sw720 = getResources().getBoolean(IntegerIds.sw720);

        sw600 = getResources().getBoolean(IntegerIds.sw600);

        // A device with no phone radio counts as a tablet, and so does one whose sw600 or sw720
        // resource boolean is true.
        tabletDevice = (telManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE);

        tabletDevice |= sw600;

        tabletDevice |= sw720;

        // The subclass's configuration setup runs before AppInitializer.initialize.
        initConfig();

        AppInitializer.initialize();

        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        disablePermanentMenuKey();

        updateConfig = new UpdateConfig(getAppContext());

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor edit = prefs.edit();

        // A missing key means this is the first run; the editor then stores false so that later
        // starts read false.
        firstRun = prefs.getBoolean("firstRun", true);

        if (firstRun) {
            edit.putBoolean("firstRun", false);

            // This toString value never reaches storage, because the finally block below
            // overwrites the same key in the same editor before commit.
            edit.putString("firstRunDate", new Date().toString());
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {

            // The editor is not yet committed, so on the first run prefs has no firstRunDate and
            // today's yyyy-MM-dd default is parsed; later runs reparse the stored date.
            firstRunDate = sdf.parse(prefs.getString("firstRunDate", sdf.format(new Date())));

        } catch (ParseException e) {

            assert (false);

            // A stored value that is not in yyyy-MM-dd form is replaced with the current time.
            firstRunDate = new Date();

        } finally {
            // Rewriting the key on each start keeps it in yyyy-MM-dd form.
            edit.putString("firstRunDate", sdf.format(firstRunDate));
        }

        settingsProvider = prefs.getString("SettingsProvider", "");


        String lastRunDateString = prefs.getString("lastRunDate", null);

        // lastRunDate uses its own US-locale MM/dd/yyyy format, separate from the firstRunDate
        // format.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        Date now = new Date();

        boolean savePrefs = false;

        if (lastRunDateString == null) {

            lastRunDate = now;

            savePrefs = true;

        } else {

            try {

                // On a parse failure the exception is printed and lastRunDate stays unset.
                lastRunDate = sdf2.parse(lastRunDateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The stored day moves forward only when Utility.daysBetween reports at least one day
        // since it, so every start on the same day keeps the first start's day.
        if (savePrefs || Utility.daysBetween(lastRunDate, now) > 0) {
            edit.putString("lastRunDate", sdf2.format(new Date()));
        }


        runCount = prefs.getInt("runCount", 0);

        // Counts this start, so the first run yields 1.
        runCount++;

        edit.putInt("runCount", runCount);


        // commit writes synchronously, so all the values above are stored before the activity
        // callbacks are registered.
        edit.commit();

        registerActivityCallbacks();

        String lastRun = PreferenceStore.getString("lastRunVersion");
        // An empty or null stored version also counts as a change, so a fresh install reports
        // true.
        versionChanged = TextUtils.isEmpty(lastRun) || !lastRun.equals(getVersionName());

    }

    @Override
    public void onLowMemory() {
        AppLog.debug("SMApplication", "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Logs memory use and requests a garbage collection at every level, but clears the bitmap
     * cache only at TRIM_MEMORY_RUNNING_CRITICAL.
     */
    @Override
    public void onTrimMemory(int level) {
        Utility.logMemoryUsage();
        if (null != bitmapCache) {
            AppLog.logInfoAlways("SMApplication", "MemoryDebug onTrimMemory level:" + level + "maxImageCacheSize:" + bitmapCache.calculateCacheSize());
            if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
                bitmapCache.clearCache();
            }
        } else {
            AppLog.logInfoAlways("SMApplication", "MemoryDebug onTrimMemory level:" + level);
        }
        System.gc();
    }

    public int getRunCount() {
        return runCount;
    }

    public int getDaysSinceLastRun() {
        // Compares the lastRunDate read in onCreate with now; because the stored day advances at
        // most once per day, every start on one day measures from the same day.
        return Utility.daysBetween(lastRunDate, new Date());
    }

    /**
     * Builds the Volley image loader and its bitmap cache on the first call and returns the same
     * loader afterwards; responses are batched with a 15 ms delay.
     */
    public ImageLoader getRequestQueue() {
        if (requestQueue == null) {
            bitmapCache = new BitmapMemoryCache();
            requestQueue = new ImageLoader(Volley.newRequestQueue(this), bitmapCache);
            requestQueue.setBatchedResponseDelay(15);
        }

        return requestQueue;
    }

    /**
     * Relies on sInstance, so it works only once onCreate has started.
     */
    public Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    public abstract void initConfig();

    public boolean isTabletLayout() {
        return tabletDevice;
    }

    public SharedConfig getSharedConfig() {
        return sharedConfig;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public ContentCache getSessionInfo() {
        return ContentCache.getInstance();
    }

    public String getVersionName() {
        return getAppVersionName(false);
    }

    /**
     * Returns the version code as text, or "0" if the package lookup fails.
     */
    public String getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.debug("SMApplication", e.getMessage());
        }
        return Integer.toString(versionCode);
    }
}
