/*
 * Handles the login screen's button by sending the action-clicked tracking call and then hiding
 * the keyboard; this listener does nothing else.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.view.View;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

/**
 * Listens for the activity's login button to be clicked.
 */
class LoginButtonClickListener implements View.OnClickListener {
    final SMTweenLoginActivity activity;

    LoginButtonClickListener(SMTweenLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OmnitureTrackingHelper.trackActionClicked();
        activity.hideKeyboard();
    }
}
