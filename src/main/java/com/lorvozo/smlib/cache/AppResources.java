/*
 * Holds the application's Resources in a static field that is filled when the class loads;
 * applyLayout does nothing.
 */
package com.lorvozo.smlib.cache;

import android.content.res.Resources;

import com.lorvozo.smlib.app.SmApplication;

/*
 * Holds the application's resources.
 */
public class AppResources {
    private final static Resources resources = SmApplication.getInstance().getResources();

    public static void applyLayout(int id) {

    }
}
