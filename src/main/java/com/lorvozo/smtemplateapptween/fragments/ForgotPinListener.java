/*
 * On click, asks the settings host to handle a forgotten PIN, then records the matching tracking
 * event through TrackingFacade.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

class ForgotPinListener implements View.OnClickListener {

    private final SettingsFragment fragment;

    ForgotPinListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.onForgotPin();
        TrackingFacade.trackEvent19();
    }
}
