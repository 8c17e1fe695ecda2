package com.lorvozo.templateapp.view;

/**
 * Interface for objects that react on whether a password confirmation succeeded or was cancelled.
 */
public interface ConfirmPasswordCallback {
    // region Methods

    /**
     * Method for when the password was confirmed successfully.
     */
    void onConfirm();

    /**
     * Method for when the password confirmation was cancelled.
     */
    void onCancel();

    // endregion
}
