/*
 * Collapses the login activity's question area whenever the attached view, the password field,
 * gains focus; losing focus changes nothing.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;

class LoginFocusChangeListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginFocusChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.setLoginQuestionExpanded(false);
        }
    }
}
