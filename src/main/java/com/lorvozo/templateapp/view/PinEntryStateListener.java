package com.lorvozo.templateapp.view;

/**
 * Listener for when a pin entry is filled or reset.
 */
public interface PinEntryStateListener {
    // region Methods

    /**
     * Method for when the pin is full (4 numbers).
     */
    void onPinFull();

    /**
     * Method for when the pin was reset.
     */
    void onPinReset();

    // endregion
}
