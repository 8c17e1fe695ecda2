/*
 * Static logging helpers over android.util.Log. Errors, exceptions and logInfoAlways are always
 * written, while info, warning and verbose are written only when the application's device check
 * flag is true. debug writes nothing.
 */
package com.lorvozo.smlib.cache;

import android.util.Log;

import com.lorvozo.smlib.app.SmApplication;

/**
 * Wrapping Android Log
 */


public class AppLog {


    public static void debug(String tag, String msg) {
        // debug messages are not written; only the application flag is read
        SmApplication.getInstance().isDeviceCheckPassed();
    }

    public static void logException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void logError(String tag, String string) {
        Log.e(tag, string);
    }

    public static void logInfo(String tag, String string) {
        if (SmApplication.getInstance().isDeviceCheckPassed()) {
            Log.i(tag, string);
        }
    }

    public static void logInfoAlways(String tag, String string) {
        Log.i(tag, string);
    }

    public static void logWarning(String tag, String string) {
        if (SmApplication.getInstance().isDeviceCheckPassed()) {
            Log.w(tag, string);
        }
    }

    public static void logVerbose(String tag, String string) {
        if (SmApplication.getInstance().isDeviceCheckPassed()) {
            Log.v(tag, string);
        }
    }


}
