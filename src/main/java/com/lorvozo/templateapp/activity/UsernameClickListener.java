/*
 * Tap handler for the user name field that makes its cursor visible and collapses the login
 * question panel, mirroring the password field's handler.
 */
package com.lorvozo.templateapp.activity;

import android.util.Log;
import android.view.View;

class UsernameClickListener implements View.OnClickListener {
    final LoginActivity activity;

    UsernameClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        Log.d("", "== called username onclicklistener");
        this.activity.userNameField.setCursorVisible(true);
        this.activity.setLoginQuestionExpanded(false);
    }
}
