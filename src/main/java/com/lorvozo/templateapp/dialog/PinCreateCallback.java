package com.lorvozo.templateapp.dialog;

/**
 * Implemented by the activity hosting PinCreateDialog.
 */
public interface PinCreateCallback {

    /**
     * Fired when the pin was created successfully.
     * @param pin  New pin
     * @param rating  Ratings selected
     */
    void onPinCreated(String pin, String rating);


    /**
     * Fired when user cancelled creating the pin.
     */
    void onCancelled();

    /**
     * Supplies the ratings preselected in the create dialog's ratings step.
     */
    String getRating();
}
