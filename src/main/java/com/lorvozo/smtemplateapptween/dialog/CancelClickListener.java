/*
 * Handles the alert's cancel button: runs the fragment's cancelAction if one is set, then
 * dismisses the dialog either way.
 */
package com.lorvozo.smtemplateapptween.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final AlertDialogFragment dialog;

    CancelClickListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        if (this.dialog.cancelAction != null) {
            this.dialog.cancelAction.run();
        }
        this.dialog.dismiss();
    }
}
