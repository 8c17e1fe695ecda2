package com.lorvozo.templateapp.dialog;

/**
 * Implemented by the activity hosting RatingsDialog. onRatingsDismissed fires on every close,
 * saved or not.
 */
public interface RatingsCallback {

    /**
     * Fired when user submits their chosen ratings.
     * @param ratings  Ratings chosen
     */
    void onRatingsSubmitted(String ratings);

    /**
     * Fired when the dialog is dismissed.
     */
    void onRatingsDismissed();

    /**
     * Gets the existing ratings to populate the dialog with.
     */
    String getRating();

    /**
     * Fired when the user cancels the ratings selection.
     */
    void onRatingsCancelledByUser();
}
