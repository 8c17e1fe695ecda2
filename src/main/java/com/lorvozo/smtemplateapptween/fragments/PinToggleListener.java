/*
 * Turns a tap on the PIN switch into a request to the host, to enable when it is off and disable
 * when it is on, and logs the requested state.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

class PinToggleListener implements View.OnClickListener {

    private final SettingsFragment fragment;

    PinToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // The switch is not flipped here; in these files only enablePin and disablePin in
        // SettingsFragment change it.
        if (fragment.pinSwitch.isOn()) {
            TrackingFacade.trackEvent17(false);
            fragment.callback.onPinDisableRequested();
        } else {
            TrackingFacade.trackEvent17(true);
            fragment.callback.onPinEnableRequested();

        }

    }

}
