/*
 * Layout listener that treats a large height gap between the root view and the content view as an
 * open soft keyboard, setting the activity's finishRequested flag and hiding the login hints, and
 * otherwise clearing the flag and showing them.
 */
package com.lorvozo.templateapp.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lorvozo.smlib.app.SmApplication;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;
    private final View contentView;

    KeyboardVisibilityListener(LoginActivity paramLoginActivity, View paramView) {
        this.activity = paramLoginActivity;
        this.contentView = paramView;
    }

    @Override
    public void onGlobalLayout()
    {
        int i = this.contentView.getRootView().getHeight() - this.contentView.getHeight();
        Log.d("keyboard detection", "value :" + i);
        // Example: a root of 1920 and content of 1300 give 620, over the phone limit of 500;
        // tablets use 300.
        if (i > (SmApplication.getInstance().isTablet() ? 300 : 500))
        {
            this.activity.finishRequested = true;
            this.activity.hideLoginHints();
        }
        else
        {
            this.activity.finishRequested = false;
            this.activity.showLoginHints();
        }
    }
}
