package com.lorvozo.templateapp.dialog;

import android.content.DialogInterface;

/**
 * Turns a cancel into a button click, so callers only need to handle their click listeners.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final boolean negativeEnabled;
    private final DialogInterface.OnClickListener negativeListener;
    private final boolean positiveEnabled;
    private final DialogInterface.OnClickListener positiveListener;

    DialogCancelListener(boolean negativeEnabled, DialogInterface.OnClickListener negativeListener, boolean positiveEnabled, DialogInterface.OnClickListener positiveListener) {
        this.negativeEnabled = negativeEnabled;
        this.negativeListener = negativeListener;
        this.positiveEnabled = positiveEnabled;
        this.positiveListener = positiveListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Order matters: when both buttons exist, a cancel counts as a negative click, not a
        // positive one.
        if (negativeEnabled) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        } else if(positiveEnabled) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        } else if (negativeListener != null) {
            // No button was added, but a negative listener was given:
            // treat the cancel as a negative click.
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        } else {
            // No listener to notify, so just cancel the dialog.
            dialog.cancel();
        }
    }
}
