/*
 * Runnable that finishes the activity given at construction; it serves as the exit dialog's OK
 * action.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.app.Activity;

class FinishActivityRunnable implements Runnable {

    private final Activity activity;

    FinishActivityRunnable(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.finish();
    }
}
