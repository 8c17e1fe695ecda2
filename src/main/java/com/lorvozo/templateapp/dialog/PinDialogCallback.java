package com.lorvozo.templateapp.dialog;

/**
 * Implemented by the activity hosting PinEntryDialog.
 */
public interface PinDialogCallback {

    /**
     * Fired when the user enters a pin on the parental control pin view
     * @param pin The pin entered
     */
    void onPinEntry(String pin);

    /**
     * Fired when pin entry dialog is dismissed.
     */
    void onPinDismissed();

}
