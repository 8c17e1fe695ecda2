/*
 * Runnable that opens the login screen from the stored activity, passing true so that the
 * clear-top and new-task flags are set.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.app.Activity;

class LoginRunnable implements Runnable {

    private final Activity activity;

    LoginRunnable(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Navigator.openLogin(activity, true);
    }
}
