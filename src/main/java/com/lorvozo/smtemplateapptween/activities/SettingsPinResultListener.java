package com.lorvozo.smtemplateapptween.activities;

import com.lorvozo.smlib.model.PinListener;

/**
 * The result of creating a pin is handled here.
 */
class SettingsPinResultListener implements PinListener {
    final SettingsActivity activity;

    SettingsPinResultListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinResult(boolean result) {
        // Forwards to the activity, which toasts on success and always dismisses the pin dialog.
        activity.handlePinResult(result);
    }
}
