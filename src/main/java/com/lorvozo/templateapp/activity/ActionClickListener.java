/*
 * Click handler for the login screen: it records a tracking event for the click, then has the
 * login activity finish with success.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

class ActionClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ActionClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        OmnitureTrackingHelper.trackActionClicked();
        this.activity.finishWithSuccess();
    }
}
