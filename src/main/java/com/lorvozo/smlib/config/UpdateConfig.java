/*
 * Fetches the update document on a background thread and answers whether the installed version
 * must or should be updated. checkForUpdate hands the response to UpdateCallbackAdapter, and the
 * lookups read the static values map, returning an empty string until that map is filled.
 * isUpdateRequired matches a version against a JSON array of single versions and "min-max" ranges.
 * The message getters return their configured text only when the installed version name matches
 * the force or suggest list.
 */
package com.lorvozo.smlib.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.model.task.ConfigFetchTask;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

import java.util.HashMap;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;

public class UpdateConfig {
    /**
     * Static and package-private, so classes in this package can fill it for all instances; while
     * it is null every lookup yields an empty string.
     */
    static HashMap values = null;
    protected Resources resources = null;
    protected Context context = null;

    public UpdateConfig(Context context) {
        this.resources = context.getResources();
        this.context = context;
    }

    public AsyncTask checkForUpdate(final UpdateCallback updateHandler) {
        // Uses the same "[buildnumber]" substitution as SharedConfig.fetchConfig.
        String url = getUpdateJsonUrl().replace("[buildnumber]", SmApplication.getInstance().getAppVersionName(true));

        ConfigResponseListener responseListener = new UpdateCallbackAdapter(this, updateHandler);
        ConfigFetchTask task = new ConfigFetchTask(responseListener);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }

    public String getUpdateJsonUrl() {
        return resources.getString(StringIds.UPDATE_JSON_URL);
    }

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
     * Returns true at the first list entry that covers currentVersion, and false when none does. A
     * missing key gives an empty string, which is not a JSON array, so the JSONException path logs
     * an error and also returns false. Example: with ["1.0-1.4","2.0"], version "1.2" hits the
     * range if VersionComparator places it at or above "1.0" and at or below "1.4"; "2.0" is
     * checked with matches.
     */
    public boolean isUpdateRequired(String currentVersion, boolean testForForce) {
        JSONArray forceUpdateVersions = null;

        boolean result = true;

        VersionComparator currentVersionComparator = new VersionComparator(currentVersion);

        String updatestring = testForForce ? getConfigValue("ForceUpdateForVersions") : getConfigValue("SuggestUpdateForVersions");

        try {
            forceUpdateVersions = new JSONArray(updatestring);



            for (int i = 0; i < forceUpdateVersions.length(); i++) {

                String tempVersion = forceUpdateVersions.getString(i);

                if (tempVersion.contains("-")) {
                    // A range entry is split on "-", and its first two tokens are taken as the
                    // inclusive lower and upper bounds.
                    StringTokenizer st = new StringTokenizer(tempVersion, "-");

                    VersionComparator minVersionComparator = new VersionComparator(st.nextToken());

                    VersionComparator maxVersionComparator = new VersionComparator(st.nextToken());

                    if ((currentVersionComparator.compareTo(minVersionComparator) >= 0) && (currentVersionComparator.compareTo(maxVersionComparator) <= 0)) {
                        return result;
                    }

                } else {
                    VersionComparator minVersionComparator = new VersionComparator(tempVersion);

                    if (currentVersionComparator.matches(minVersionComparator)) {
                        return result;
                    }
                }
            }

        } catch (JSONException e) {
            result = false;
            AppLog.logError("SMSharedUpdate", "error parsing versions: " + updatestring);
        }

        return false;
    }

    public String getCurrentVersion() {
        return getConfigValue("CurrentVersion");
    }

    public String getGooglePlayUrl() {
        return getConfigValue("GooglePlayURL");
    }

    public String getUpdateTitle() {
        String title = getConfigValue("UpdateTitle");
        if (TextUtils.isEmpty(title)) {
            title = "Update"; //default
        }
        return title;
    }

    /**
     * Returns ForceUpdateMessage only when the installed version name is in
     * ForceUpdateForVersions; otherwise, or when the package lookup fails, it returns an empty
     * string.
     */
    public String getForceUpdateMessage() {
        String currentVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersion = pInfo.versionName;
            if (isUpdateRequired(currentVersion, true)) {
                return getConfigValue("ForceUpdateMessage");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }

    /**
     * Works like getForceUpdateMessage but uses the suggest list and SuggestUpdateMessage.
     */
    public String getSuggestUpdateMessage() {
        String currentVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersion = pInfo.versionName;
            if (isUpdateRequired(currentVersion, false)) {
                return getConfigValue("SuggestUpdateMessage");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }
}
