/*
 * Handles taps on the Wi-Fi-only switch, keeps the cellular alert row and switch in line with it,
 * then reports both states.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

class WifiSwitchListener implements View.OnClickListener {

    private final SettingsFragment fragment;

    WifiSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.wifiSwitch.toggle();

        // For example, turning Wi-Fi-only off shows the alert row and forces the cellular alert
        // on, so tracking gets false and true.
        if (fragment.wifiSwitch.isOn()) {

            fragment.cellularAlertView.setVisibility(View.GONE);

        } else {

            fragment.cellularAlertView.setVisibility(View.VISIBLE);

            fragment.getView().invalidate();

            if (!fragment.cellularSwitch.isOn()) {
                fragment.cellularSwitch.toggle();
            }

        }

        TrackingFacade.setFlags(fragment.wifiSwitch.isOn(), fragment.cellularSwitch.isOn());

    }

}
