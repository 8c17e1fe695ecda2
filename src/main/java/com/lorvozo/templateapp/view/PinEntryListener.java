package com.lorvozo.templateapp.view;

/**
 * Listener for when a digit is entered or a back press is happening.
 */
public interface PinEntryListener {
    // region Methods

    /**
     * Method that can handle a back press.
     */
    void onBackspace();

    /**
     * Method that handles a digit press.
     *
     * @param digitStr The pressed digit as a string
     */
    void onDigit(String digitStr);

    // endregion
}
