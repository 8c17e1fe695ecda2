package com.lorvozo.templateapp.dialog;

/**
 * Implemented by the activity hosting PinResetDialog.
 */
public interface PinResetCallback {

    /**
     * Fired with the new pin entered during the reset.
     * @param newPin  New pin
     */
    void onPasswordReset(String newPin);

    /**
     * Fired when the pin reset is aborted after confirming the password.
     */
    void onResetAborted();

    /**
     * Fired when the reset dialog is dismissed.
     */
    void onDismissed();
}
