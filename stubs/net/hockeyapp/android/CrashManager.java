/*
 * Stand-in for HockeyApp's CrashManager. register() records the app identifier and listener and
 * logs the registration; crash collection and upload are not rebuilt, nothing goes over the
 * network.
 */
package net.hockeyapp.android;

import android.content.Context;
import android.util.Log;

public final class CrashManager {
    private static final String TAG = "HockeyApp";
    private static String identifier;
    private static CrashManagerListener crashListener;

    private CrashManager() {
    }

    public static synchronized void register(Context context, String appIdentifier, CrashManagerListener listener) {
        identifier = appIdentifier;
        crashListener = listener;
        boolean autoUpload = crashListener != null && crashListener.shouldAutoUploadCrashes();
        Log.i(TAG, "crash manager registered for " + identifier + " in " + context.getPackageName()
                + (autoUpload ? " (auto upload)" : ""));
    }
}
