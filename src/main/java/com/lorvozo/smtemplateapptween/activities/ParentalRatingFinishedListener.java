/*
 * Finishes a rating change on the parental settings screen: it closes the rating dialog, refreshes
 * the settings fragment and shows a toast on success.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.util.Log;
import android.widget.Toast;

import com.lorvozo.smlib.model.PinListener;
import com.lorvozo.smtemplateapptween.StringResourceIds;

/**
 * Lets the user know that the rating action has finished.
 */
class ParentalRatingFinishedListener implements PinListener {
    final ParentalSettingsActivity activity;

    ParentalRatingFinishedListener(ParentalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinResult(boolean result) {
        Log.d("", "== finished rating was called");

        activity.ratingDialog.dismiss();
        activity.refreshSettingsFragment();

        // A false result shows no message, though the dialog is still dismissed and the fragment
        // refreshed above.
        if (result) {
            Toast.makeText(activity, activity.getString(StringResourceIds.rating_saved), Toast.LENGTH_SHORT).show();
        }
    }
}
