/*
 * Keyboard action handler for the login fields that turns the keyboard's Done action into a click
 * on the login button.
 */
package com.lorvozo.templateapp.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    EditorActionListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        // 6 is the IME Done action; the null check skips the click when no login button is bound.
        if ((paramInt == 6) && (this.activity.loginButton != null)) {
            this.activity.loginButton.performClick();
        }
        return false;
    }
}
