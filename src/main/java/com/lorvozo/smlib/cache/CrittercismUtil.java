/*
 * Wraps the Crittercism crash-reporting library, and every public method first reads the app ID
 * from the shared config and does nothing when it is empty. initCrittercism starts the library
 * with app-load sending held back and then asks for network location updates. refreshSession later
 * attaches the user name and device metadata and sends the held app-load data, so it is meant to
 * run after initialization.
 */
package com.lorvozo.smlib.cache;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.UserManager;

import org.json.JSONObject;

public class CrittercismUtil
{
    public static void initCrittercism()
    {
        String crittercismAppID = SmApplication.getInstance().getSharedConfig().getCrittercismAppId();
        if (!TextUtils.isEmpty(crittercismAppID))
        {
            com.crittercism.app.CrittercismConfig config = new com.crittercism.app.CrittercismConfig();
            // Holds the app-load report until sendAppLoadData in refreshSession, so it can carry
            // the user name and metadata set there.
            config.setDelaySendingAppLoad(true);
            config.setLogcatReportingEnabled(true);
            config.setCustomVersionName(SmApplication.getInstance().getVersionName());
            com.crittercism.app.Crittercism.initialize(SmApplication.getInstance().getApplicationContext(), crittercismAppID, config);

            requestNetworkLocation();

            AppLog.debug("CrittercismUtil", "crittercismAppID:" + crittercismAppID + " customVersion: " + config.getCustomVersionName());
        }
    }

    public static void leaveBreadcrumb(String stage)
    {
        String crittercismAppID = SmApplication.getInstance().getSharedConfig().getCrittercismAppId();
        if (!TextUtils.isEmpty(crittercismAppID))
        {
            com.crittercism.app.Crittercism.leaveBreadcrumb(stage);
        }
    }

    public static void logError(String errorName, String errorMessage)
    {
        String crittercismAppID = SmApplication.getInstance().getSharedConfig().getCrittercismAppId();

        if (!TextUtils.isEmpty(crittercismAppID))
        {
            // ExceptionFactory wraps the name and message in a throwable, so the library can
            // record them as a handled exception without anything being thrown.
            com.crittercism.app.Crittercism.logHandledException(ExceptionFactory.createException(errorName, errorMessage));
        }
    }

    public static void refreshSession()
    {
        String crittercismAppID = SmApplication.getInstance().getSharedConfig().getCrittercismAppId();
        if (!TextUtils.isEmpty(crittercismAppID))
        {
            // Metadata is set first so that the app-load data sent next includes it.
            setUserMetadata();
            com.crittercism.app.Crittercism.sendAppLoadData();
        }
    }

    private static void requestNetworkLocation()
    {
        LocationManager locationManager = (LocationManager) SmApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        NetworkLocationListener locationListener = new NetworkLocationListener();

        if (locationManager != null)
        {
            try
            {
                // Zero minimum time and distance ask for every update the network provider
                // delivers. Failures such as a missing location permission are caught and printed,
                // so initialization still finishes.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private static void setUserMetadata()
    {
        // An empty name leaves the username unset, but the metadata below is still sent.
        String userName = UserManager.getInstance().getAlternateIdOrDefault();
        if (!TextUtils.isEmpty(userName))
        {
            AppLog.debug("CrittercismUtil", "to setUser:" + userName);
            com.crittercism.app.Crittercism.setUsername(userName);
        }

        try
        {
            JSONObject userMetadata = new JSONObject();
            userMetadata.put("deviceId", Utility.getDeviceId());
            userMetadata.put("cpuInfo", Utility.getCpuInfo());
            // isDeviceRooted may run shell commands and wait for them. Any JSON or probe failure
            // is printed and skips only the metadata.
            userMetadata.put("rooted", Utility.isDeviceRooted());
            AppLog.debug("CrittercismUtil", "userMeta:" + userMetadata.toString());
            com.crittercism.app.Crittercism.setMetadata(userMetadata);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
