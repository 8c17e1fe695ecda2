package com.lorvozo.templateapp.view;

/**
 * Listener for ratings changes made by a user in a ratings control view.
 */
public interface RatingsListener {
    // region Methods

    /**
     * Method for when a new available rating was selected.
     *
     * @param ratings The new rating
     */
    void onSave(String ratings);

    /**
     * Method for when canceling the rating selection.
     */
    void onCancel();

    // endregion
}
