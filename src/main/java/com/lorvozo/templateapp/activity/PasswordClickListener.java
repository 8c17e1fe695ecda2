/*
 * Tap handler for the password field that makes its cursor visible and collapses the login
 * question panel, mirroring the user name field's handler.
 */
package com.lorvozo.templateapp.activity;

import android.util.Log;
import android.view.View;

class PasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    PasswordClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        Log.d("", "== called password onclicklistener");
        this.activity.passwordField.setCursorVisible(true);
        this.activity.setLoginQuestionExpanded(false);
    }
}
