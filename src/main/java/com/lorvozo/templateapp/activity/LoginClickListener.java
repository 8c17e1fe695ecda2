/*
 * Login button handler that clears the error label, hides the keyboard, checks that both fields
 * are filled and then starts a login through the user manager with a progress dialog shown,
 * passing the login activity along with the credentials and login mode.
 */
package com.lorvozo.templateapp.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvozo.smlib.model.UserManager;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.errorLabel.setText("");
        // Both fields' window tokens are used so the keyboard closes whichever field had focus.
        InputMethodManager manager = (InputMethodManager) this.activity.getSystemService("input_method");
        manager.hideSoftInputFromWindow(this.activity.userNameField.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(this.activity.passwordField.getWindowToken(), 0);
        String str1 = this.activity.userNameField.getText().toString();
        String str2 = this.activity.passwordField.getText().toString();
        // Only empty text counts as missing, so whitespace passes; the message depends on the
        // login mode index, and an index outside 0 to 2 shows no error at all.
        if (str1.length() == 0)
        {
            switch (this.activity.getLoginModeIndex()) {
                case 0:
                    this.activity.showErrorDialog(this.activity.getString(StringResources.loginValidEmail));
                    break;
                case 1:
                    this.activity.showErrorDialog(this.activity.getString(StringResources.loginValidCutomerCenter));
                    break;
                case 2:
                    this.activity.showErrorDialog(this.activity.getString(StringResources.loginValidShawDirect));
                    break;
                default:
                    break;
            }
        }
        else if (str2.length() == 0)
        {
            this.activity.showErrorDialog(this.activity.getString(StringResources.passwordValidText));
        }
        else if ((this.activity.progressDialog == null) || (!this.activity.progressDialog.isShowing()))
        {
            this.activity.progressDialog = ProgressDialog.show(this.activity, this.activity.getString(StringResources.login), "Checking your credentials...", true);
            UserManager.getInstance().login(str1, str2, this.activity.loginMode, this.activity);
            this.activity.reportLoginMode();
        }
    }
}
