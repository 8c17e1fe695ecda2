/*
 * Flips the cellular alert switch on click, then reports the Wi-Fi-only and cellular alert states
 * together to TrackingFacade.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

class CellularSwitchListener implements View.OnClickListener {

    private final SettingsFragment fragment;

    CellularSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cellularSwitch.toggle();
        // Read after the toggle, so the new state is the one reported.
        TrackingFacade.setFlags(fragment.wifiSwitch.isOn(), fragment.cellularSwitch.isOn());
    }

}
