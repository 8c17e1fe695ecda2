package com.lorvozo.templateapp.view;

/**
 * Interface for objects that use the {@link com.lorvozo.templateapp.view.ResetPinView}.
 */
public interface ResetPinCallback {
    // region Methods

    /**
     * Method for when a new pin has been entered.
     *
     * @param pin The new, valid pin
     */
    void onNewPin(String pin);

    // endregion
}
