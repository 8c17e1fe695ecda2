/*
 * Receives the result of saving a parental pin, closes the pin dialog and shows a short toast
 * saying whether the pin was saved.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.widget.Toast;

import com.lorvozo.smlib.model.PinListener;
import com.lorvozo.smtemplateapptween.StringResourceIds;

 /**
 * Informs the user whether the pin was saved.
 */
class ParentalPinResultListener implements PinListener {
    final ParentalSettingsActivity activity;

    ParentalPinResultListener(ParentalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinResult(boolean result) {
        // The dialog closes first whatever the outcome, so a failed save also ends it.
        activity.pinDialog.dismiss();

        if (result) {
            Toast.makeText(activity, activity.getString(StringResourceIds.pin_saved), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(StringResourceIds.pin_not_saved), Toast.LENGTH_SHORT).show();
        }
    }
}
