/*
 * Dialog button handler whose only action is dismissing the dialog that was clicked; the stored
 * login activity is kept but not used here.
 */
package com.lorvozo.templateapp.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    DismissDialogClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
