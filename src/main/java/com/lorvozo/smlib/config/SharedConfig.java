/*
 * Holds the remotely fetched app configuration as a key-to-string map shared by every instance and
 * turns its entries into URLs, flags and numbers. fetchConfig downloads the document on a
 * background thread. ConfigResponseHandler then parses it as XML or JSON into the static values
 * map and reports success, caching the raw text, only when a trusted app base URL is present.
 * Until a parse succeeds every lookup yields an empty string, so the getters fall back to their
 * defaults. Some values come from app resources instead, and version strings depend on whether
 * SmApplication reports a debug-signed build.
 */
package com.lorvozo.smlib.config;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.FeedUrls;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smlib.model.task.ConfigFetchTask;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

import java.util.HashMap;

public abstract class SharedConfig {
    /**
     * Static and assigned directly by ConfigResponseHandler, so a new parse replaces what every
     * instance sees; it is null until the first parse.
     */
    protected static HashMap values = null;
    protected Resources resources = null;

    /**
     * One day in seconds; fetchConfig only logs it in place of a zero refresh interval.
     */
    public static int defaultRefreshSeconds = 86400;

    public SharedConfig(Resources resources) {
        this.resources = resources;
    }

    /**
     * Debug-signed builds get "name.code" and other builds get just the name; for example, name
     * "2.1" with code 45 becomes "2.1.45".
     */
    private String getVersionParam() {
        String version = SmApplication.getInstance().isDeviceCheckPassed() ?
                String.format("%s.%s", SmApplication.getInstance().getVersionName(), SmApplication.getInstance().getVersionCode()) :
                SmApplication.getInstance().getVersionName();
        return version;
    }

    public String getFeaturedUrl() {
        return getConfigValue("FeaturedURL");
    }

    public String getAboutUrl() {
        String url = getConfigValue("SettingsAboutURL");
        // A URL that already carries an applicationVersion parameter is left as it is; otherwise
        // one is appended, so a missing key yields just "?applicationVersion=" followed by the
        // version.
        if (!url.contains("applicationVersion")) {
            url = String.format("%s%s%s", url, "?applicationVersion=", getVersionParam());
        }
        return url;
    }

    public String getFaqUrl() {
        return getConfigValue("SettingsFAQURL");
    }

    public String getLicenseUrl() {
        return getConfigValue("SettingsLicenseAgreementURL");
    }

    public String getOmnitureServer() {
        String server = getConfigValue("OmnitureTrackingServer");
        AppLog.debug("SMSharedConfig", "Omniture Server:" + server);
        return server;
    }

    public String getOmnitureSuite() {
        String suite = getConfigValue("OmnitureSuite");
        AppLog.debug("SMSharedConfig", "Omniture rsid:" + suite);
        return suite;
    }

    public boolean isOmnitureDebugMode() {
        final String configMode = getConfigValue("OmnitureDebugMode");
        // Debug-signed builds always turn debug mode on; otherwise only a value equal to "true",
        // ignoring case, does.
        return SmApplication.getInstance().isDeviceCheckPassed() ||
                (!TextUtils.isEmpty(configMode) && configMode.equalsIgnoreCase("true"));
    }

    public String getHockeyId() {
        return getConfigValue("HockeyID");
    }

    public String getCrittercismAppId() {
        return getConfigValue("CrittercismAppID");
    }

    public String getErrorReportUrl() {
        return getConfigValue("AlernateErrorReportUrl");
    }

    public boolean isCustomParamsAsTarget() {
        final String config = getConfigValue("CustomParamsAsTarget");
        // Defaults to true; only an explicit "false", in any case, turns it off.
        return TextUtils.isEmpty(config) ? true : !config.equalsIgnoreCase("false");
    }


    public AsyncTask fetchConfig(final ConfigCallback updateHandler) {
        // The "[buildnumber]" placeholder in the resource URL is replaced with the version name.
        String url = getConfigUrl().replace("[buildnumber]", SmApplication.getInstance().getAppVersionName(true));
        long intSeconds = getRefreshIntervalSeconds();

        // An interval of 0, which is also what a missing or unparsable value yields, is logged as
        // defaultRefreshSeconds.
        Log.d("SMSharedConfig", "Refreshing after " + String.valueOf(intSeconds == 0 ? defaultRefreshSeconds : intSeconds) + " seconds");

        ConfigResponseListener responseListener = new ConfigResponseHandler(this, updateHandler);
        ConfigFetchTask task =  new ConfigFetchTask(responseListener);
        // The thread pool executor lets the fetch run alongside other AsyncTasks instead of
        // queuing behind them on the serial default. The task is returned so the caller can hold
        // or cancel it.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }

    public String getConfigUrl() {
        return resources.getString(StringIds.CONFIG_JSON_URL);
    }

    public String getSeriesMetadataUrl(int page, int pageSize) {
        return FeedUrls.buildPagedFeedUrl("SeriesMetadata",
                "id,guid,title,media$categories,plmedia$defaultThumbnailUrl,$sortTitle",
                page, pageSize);
    }

    /**
     * Login types 0, 1 and 2 select different keys, and any other value returns null rather than
     * an empty string. A null Integer throws NullPointerException when the switch unboxes it.
     */
    public String getForgotPasswordUrl(Integer loginType) {
        String url = null;
        switch (loginType) {
            case 0:
                url = getConfigValue("ForgotPasswordEmailLoginURL");
                break;
            case 1:
                url = getConfigValue("ForgotPasswordOCCLoginURL");
                break;
            case 2:
                url = getConfigValue("ForgotPasswordShawDirectLoginURL");
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Returns an empty string when nothing has been parsed or the key is absent; stored values are
     * cast to String, so a non-string entry throws ClassCastException.
     */
    public String getConfigValue(String param) {
        String ret = "";
        if (values != null) {
            if (values.containsKey(param)) {
                ret = (String) values.get(param);
            }
        }
        return ret;
    }

    /**
     * The secondary key is used only when the primary key is absent; a primary value that is
     * present but empty still wins.
     */
    public String getConfigValueWithFallback(String primary, String secondary) {
        String ret = "";
        if (values != null) {
            if (values.containsKey(primary)) {
                ret = (String) values.get(primary);
            } else if (values.containsKey(secondary)) {
                ret = (String) values.get(secondary);
            }
        }
        return ret;

    }

    public String buildLoginParams(String userName, String password, String loginRealm) {

        // The channel parameter always comes from the trusted app privilege resource.
        return String.format("username=%s&password=%s&realm=%s&channel=%s",
                userName, password,
                loginRealm,
                getTrustedAppPrivilege(true));
    }

    public String getTrustedAppPrivilege(boolean writable) {
        return resources.getString(StringIds.CONFIG_TRUSTED_APP_PRIVILEGE);
    }


    public String getRegisterAccountUrl(Integer loginType) {
        String url = null;

        switch (loginType) {
            case 0:
                url = getConfigValue("RegisterAccountEmailLoginURL");
                break;
            case 1:
                url = getConfigValue("RegisterAccountOCCLoginURL");
                break;
            case 2:
                url = getConfigValue("RegisterAccountShawDirectLoginURL");
                break;
            default:
                break;
        }

        return url;
    }

    public String buildTokenParam(String token) {
        return String.format("token=%s", token);
    }

    public boolean isLocationServicesEnabled() {
        // Location services default to on when no config is loaded or the key is missing; a
        // present value enables them only if it equals "true", ignoring case.
        if (null == values) {
            return true;
        }
        String isLocationServiceEnabled = (String) values.get("LocationServices");
        if (null == isLocationServiceEnabled) {
            return true;
        }
        return isLocationServiceEnabled.equalsIgnoreCase("true") ? true : false;
    }

    public String getSeriesUrl() {
        return FeedUrls.buildFeedUrl("Series");
    }

    public String getLoginUrl() {
        // Plain concatenation, so the base URL must end with a slash for the path to join; with no
        // base URL the result is the bare path.
        return String.format("%s%s", getTrustedAppBaseUrl(), "auth/login");
    }

    public String getLogoutUrl() {
        return String.format("%s%s", getTrustedAppBaseUrl(), "auth/logout");
    }

    public String getTrustedAppBaseUrl() {
        return getConfigValueWithFallback("TrustedAppBaseURL", "TrustedAppBaseUrl");
    }

    public String getRefreshPlaybackTokenUrl() {
        return String.format("%suserprofile/refreshplaybacktoken", getTrustedAppBaseUrl());
    }

    public String getCheckAuthorizationUrl() {
        return String.format("%sauth/checkauthorization", getTrustedAppBaseUrl());
    }

    public String getConcurrencyHeartbeatUrl() {
        String re = getConfigValue("ConcurrencyHeartbeatURL");

        // Falls back to the platform path when the primary entry is missing or empty, unlike
        // getConfigValueWithFallback, which checks only whether the key is present.
        if (TextUtils.isEmpty(re)) {
            re = getConfigValue("PlatformConcurrencyHeartbeatPath");
        }
        return re;
    }

    public String getConcurrencyUnlockUrl() {
        String re = getConfigValue("ConcurrencyUnlockURL");

        if (TextUtils.isEmpty(re)) {
            re = getConfigValue("PlatformConcurrencyUnlockPath");
        }
        return re;
    }

    public String getReleasesFeedId() {
        return getConfigValue("PlatformReleasesFeedIdentifier");
    }

    public long getRefreshIntervalSeconds() {
        long intSeconds = 0;
        String strSeconds = getConfigValue("RefreshIntervalInSeconds");

        // A missing key gives an empty string, which Long.parseLong rejects, so the result is 0
        // and an error is logged.
        try {
            intSeconds = Long.parseLong(strSeconds);
        } catch (NumberFormatException ex) {
            AppLog.logError("SMSharedConfig", "Error while parsing long refresh interval: " + strSeconds);
        }

        return intSeconds;
    }

    public int getMinBitRate() {
        // Default used when MinBitRate is empty or is not a valid int; getMaxBitRate follows the
        // same pattern with its own default.
        int iBitRate = 599000;
        String bitRate = getConfigValue("MinBitRate");
        if (!TextUtils.isEmpty(bitRate)) {
            try {
                iBitRate = Integer.parseInt(bitRate);
            } catch (NumberFormatException ex) {
                AppLog.logError("SMSharedConfig", "Error while parsing long refresh interval: " + bitRate);
            }
        }
        return iBitRate;
    }

    public int getMaxBitRate() {
        int iBitRate = 2561000;
        String bitRate = getConfigValue("MaxBitRate");
        if (!TextUtils.isEmpty(bitRate)) {
            try {
                iBitRate = Integer.parseInt(bitRate);
            } catch (NumberFormatException ex) {
                AppLog.logError("SMSharedConfig", "Error while parsing long refresh interval: " + bitRate);
            }
        }
        return iBitRate;
    }


    public String getForgotAccountUrl() {
        return getConfigValue("ForgotAccountShawDirectLoginURL");
    }

    public String buildFeedbackUrl() {
        // The parameters are appended after a leading "?", so this URL is expected to have no
        // query string of its own; the account number comes from UserManager.getUser().
        String feedbackUrl = getConfigValue("SettingsFeedbackURL");
        String hardware = Utility.getEncodedDeviceModel();
        String osVersion = android.os.Build.VERSION.RELEASE;
        String version = getVersionParam();
        String accountNumber = UserManager.getInstance().getUser();
        String brandName = resources.getString(StringIds.feedback_url_brand);
        feedbackUrl += String.format("?hardware=%1$s&OSVersion=%2$s&applicationVersion=%3$s&accNum=%4$s&brand=%5$s", hardware, osVersion, version, accountNumber, brandName);


        Log.d("", "== " + feedbackUrl);

        return feedbackUrl;
    }

    public String getAllReleasesUrl() {
        return getConfigValue("PlatformAllReleasesURL");
    }

    public String getSeriesFeedUrl() {
        return getConfigValue("PlatformSeriesFeedURL");
    }

    public String getImageResizerUrl() {
        return getConfigValue("ImageResizerBaseURL");
    }

    public String getAuditudeDomain() {
        return getConfigValue("AuditudeDomain");
    }

    public String getAuditudeZoneId() {
        return getConfigValue("AuditudeZoneID");
    }

    public String getAuditudeMediaIdPrefix() {
        return getConfigValue("AuditudeMediaIDPrefix");
    }

    public String getAuditudeIu() {
        return getConfigValue("AuditudeIU");
    }

    public String getPublisherTagCmsId() {
        return getConfigValue("GooglePublisherTagCMSID");
    }

    public String getAuditudeDefaultMediaId() {
        return getConfigValue("AuditudeDefaultMediaID");
    }

    public String getAuditudeIgnoreClickThroughUrl() {
        return getConfigValue("AuditudeIgnoreClickThroughURL");
    }
}
