/*
 * Focus handler for the login fields: leaving the user name field saves the login credentials, and
 * any field gaining focus collapses the login question panel.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    FocusChangeListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onFocusChange(View paramView, boolean paramBoolean) {
        // Losing focus on any other field does nothing.
        if ((paramView == this.activity.userNameField) && !paramBoolean)
        {
            this.activity.saveLoginCredentials();
        }
        else if (paramBoolean) {
            this.activity.setLoginQuestionExpanded(false);
        }
    }
}
