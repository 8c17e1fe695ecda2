/*
 * Answers a pin reset request from SettingsActivity.onPasswordReset with a toast.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.widget.Toast;

import com.lorvozo.smlib.model.PinListener;
import com.lorvozo.smtemplateapptween.StringResourceIds;

/**
 * Tell the user that the pin has been reset.
 */
class SettingsPinResetListener implements PinListener {
    final SettingsActivity activity;

    SettingsPinResetListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinResult(boolean result) {
        // The result flag is not checked, so the reset toast appears even when the result is
        // false.
        Toast.makeText(activity, activity.getString(StringResourceIds.pin_has_reset), Toast.LENGTH_SHORT).show();
    }
}
