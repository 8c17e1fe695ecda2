/*
 * Click handler that toggles the login questions panel, first hiding the keyboard when the
 * activity's finishRequested flag says it is up.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;

class ToggleKeyboardClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ToggleKeyboardClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        // In that case the toggle is posted 100 ms later on the mode group's handler instead of
        // running at once.
        if (this.activity.finishRequested) {
            this.activity.hideKeyboard();
            this.activity.loginModeGroup.postDelayed(new DelayedPanelRunnable(this), 100L);
        }
        else {
            this.activity.toggleLoginQuestions();
        }
    }
}
