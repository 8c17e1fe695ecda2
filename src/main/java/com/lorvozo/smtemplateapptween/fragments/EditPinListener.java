/*
 * Forwards a click on the edit-PIN view to the settings host through SettingsCallback.onEditPin.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class EditPinListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    EditPinListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onEditPin();
    }
}
