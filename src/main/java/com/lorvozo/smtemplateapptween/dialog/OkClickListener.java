/*
 * Handles the alert's OK button: runs okAction when it is non-null, then dismisses, so a null
 * action just closes the dialog.
 */
package com.lorvozo.smtemplateapptween.dialog;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final AlertDialogFragment dialog;

    OkClickListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        if (this.dialog.okAction != null) {
            this.dialog.okAction.run();
        }
        this.dialog.dismiss();
    }
}
