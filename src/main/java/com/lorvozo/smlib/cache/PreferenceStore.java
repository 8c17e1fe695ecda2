/*
 * Static getters and setters over one private SharedPreferences file named "SMPreference", which
 * is opened from the application instance on every call. Writes use commit, which blocks the
 * calling thread until the write finishes. Missing strings and string sets read as null, and long
 * and boolean reads fall back to the caller's default.
 */
package com.lorvozo.smlib.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvozo.smlib.app.SmApplication;

import java.util.Set;

/**
 * Android SharedPreferences Helper
 */
public class PreferenceStore {


    /**
     * The default is returned when the key is absent.
     */
    public static final long getLong(String key, long defaultValue) {
        SharedPreferences prefs = SmApplication.getInstance().getSharedPreferences("SMPreference",
                Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    public static final String getString(String key) {
        SharedPreferences prefs = SmApplication.getInstance().getSharedPreferences("SMPreference",
                Context.MODE_PRIVATE);
        // Returns null when the key has never been written.
        return prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = SmApplication.getInstance().getSharedPreferences("SMPreference",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit's boolean result is ignored, so a failed write goes unreported.
        editor.commit();
    }

    public static void putStringSet(String key, Set value) {
        final SharedPreferences prefs;
        prefs = SmApplication.getInstance().getSharedPreferences("SMPreference", Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, value);
        // The caller's set is handed straight to the editor.
        editor.commit();
    }

    /**
     * The default applies only when the key is absent.
     */
    public static final boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = SmApplication.getInstance().getSharedPreferences("SMPreference",
                Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static Set getStringSet(String key) {
        SharedPreferences prefs = SmApplication.getInstance().getSharedPreferences("SMPreference",
                Context.MODE_PRIVATE);
        // Returns null rather than an empty set when the key is missing.
        return prefs.getStringSet(key, null);
    }

    public static void putLong(String key, long value) {
        SharedPreferences prefs = SmApplication.getInstance().getSharedPreferences("SMPreference",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = SmApplication.getInstance().getSharedPreferences("SMPreference",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
