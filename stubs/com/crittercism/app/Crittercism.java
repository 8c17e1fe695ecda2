/*
 * Stand-in for Crittercism's crash and breadcrumb reporter. It keeps what the app hands it
 * (breadcrumbs, handled exceptions, user name, metadata, last location) in memory and writes each
 * to the log; nothing is sent over the network. Calls before initialize are ignored, as with the
 * real library.
 */
package com.crittercism.app;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method does nothing until initialize has run, and a second initialize is ignored, so the
 * first config stays. Past 100 breadcrumbs, the oldest is dropped. The location appears only in
 * the app-load log line, which is written once: at initialize, or at a later sendAppLoadData when
 * the config delays it.
 */
public final class Crittercism {
    private static final String TAG = "Crittercism";
    private static final int MAX_BREADCRUMBS = 100;

    private static boolean initialized = false;
    private static String appId;
    private static CrittercismConfig config;
    private static boolean appLoadSent = false;
    private static String username;
    private static JSONObject metadata = new JSONObject();
    private static Location location;
    private static final List<String> breadcrumbs = new ArrayList<String>();
    private static final List<Throwable> handledExceptions = new ArrayList<Throwable>();

    private Crittercism() {
    }

    public static synchronized void initialize(Context context, String crittercismAppId, CrittercismConfig crittercismConfig) {
        if (initialized) {
            return;
        }
        appId = crittercismAppId;
        config = crittercismConfig != null ? crittercismConfig : new CrittercismConfig();
        initialized = true;
        Log.i(TAG, "initialized for app " + appId + " version " + config.getCustomVersionName());
        if (!config.delaySendingAppLoad()) {
            sendAppLoadData();
        }
    }

    public static synchronized void leaveBreadcrumb(String breadcrumb) {
        if (!initialized) {
            return;
        }
        if (breadcrumbs.size() >= MAX_BREADCRUMBS) {
            breadcrumbs.remove(0);
        }
        breadcrumbs.add(breadcrumb);
        Log.d(TAG, "breadcrumb: " + breadcrumb);
    }

    public static synchronized void logHandledException(Throwable exception) {
        if (!initialized || exception == null) {
            return;
        }
        handledExceptions.add(exception);
        Log.w(TAG, "handled exception (" + breadcrumbs.size() + " breadcrumbs)", exception);
    }

    public static synchronized void setUsername(String name) {
        if (!initialized) {
            return;
        }
        username = name;
    }

    public static synchronized void setMetadata(JSONObject data) {
        if (!initialized || data == null) {
            return;
        }
        metadata = data;
        Log.d(TAG, "metadata for " + username + ": " + metadata);
    }

    public static synchronized void updateLocation(Location newLocation) {
        if (!initialized) {
            return;
        }
        location = newLocation;
    }

    /**
     * Reports the app load once per process; further calls do nothing.
     */
    public static synchronized void sendAppLoadData() {
        if (!initialized || appLoadSent) {
            return;
        }
        appLoadSent = true;
        Log.i(TAG, "app load for " + appId + (location != null ? " at " + location.getLatitude() + "," + location.getLongitude() : ""));
    }
}
