/*
 * Click handler whose only job is asking the login activity to hide the soft keyboard.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;

class KeyboardDismissClickListener implements View.OnClickListener {
    final LoginActivity activity;

    KeyboardDismissClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.hideKeyboard();
    }
}
