/*
 * Keeps the application's current activity up to date and detects a return to the foreground. Each
 * pause records the activity, and a later resume of that same activity calls onAppResumed on the
 * application, which restarts the country and authorization checks.
 */
package com.lorvozo.smlib.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorvozo.smlib.cache.AppLog;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    Activity mPausedActivity;
    final SmApplication app;

    ActivityTracker(SmApplication application) {
        app = application;
        mPausedActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
        // Only object identity is compared, so any resume of the last paused activity counts,
        // whether or not the app actually left the screen.
        if (activity == mPausedActivity) {
            app.onAppResumed();
            AppLog.debug("SMApplication", "onActivityResumed from background " + activity.getClass().getCanonicalName());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPausedActivity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
