/*
 * Settings screen with a Wi-Fi-only switch, a cellular alert switch, and a parental PIN switch
 * with its edit and forgot-PIN links. onAttach casts the host to SettingsCallback. onCreateView
 * finds the views, hands that callback to each switch, loads their states from
 * callback.getSettings() by key and attaches the click listeners, which read and change the
 * package-private switch fields. enablePin and disablePin update the PIN switch, its section and
 * the prompt text together, and save the settingsPinOn flag.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.smlib.cache.NetworkStatus;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;
import com.lorvozo.smtemplateapptween.views.SwitchView;

import java.util.HashMap;

public class SettingsFragment extends BaseFragment {

    /**
     * Package-private so the listeners can reach the host; a host without SettingsCallback fails
     * with ClassCastException in onAttach.
     */
    SettingsCallback callback;
    private Context context;
    private TextView parentalControlsTitle;
    private TextView dataTitle;
    private View forgotPinView;
    private TextView editPinView;
    private TextView createPinText;
    private LinearLayout parentalControlSection;
    /**
     * Hidden in onCreateView when Wi-Fi-only is on or no mobile network exists; WifiSwitchListener
     * shows or hides it on each toggle.
     */
    RelativeLayout cellularAlertView;

    SwitchView wifiSwitch;
    SwitchView cellularSwitch;
    SwitchView pinSwitch;

    /**
     * Called once the title views have been found in onCreateView.
     */
    protected void applyFonts() {
        TypefaceHelper.applyTitleFont(getActivity(), parentalControlsTitle);
        TypefaceHelper.applyTitleFont(getActivity(), dataTitle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (SettingsCallback) activity;
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View baseView = inflater.inflate(LayoutIds.settings_fragment, viewGroup, false);

        wifiSwitch = (SwitchView) baseView.findViewById(ViewIds.settings_wifi_switch);

        cellularSwitch = (SwitchView) baseView.findViewById(ViewIds.settings_cellular_switch);

        pinSwitch = (SwitchView) baseView.findViewById(ViewIds.settings_pin_switch);

        cellularAlertView = (RelativeLayout) baseView.findViewById(ViewIds.settings_cellular_alert);

        parentalControlsTitle = (TextView) baseView.findViewById(ViewIds.parental_controls_title);

        dataTitle = (TextView) baseView.findViewById(ViewIds.data_title);

        forgotPinView = baseView.findViewById(ViewIds.settings_forgot_pin);

        editPinView = (TextView) baseView.findViewById(ViewIds.settings_edit_pin);

        createPinText = (TextView) baseView.findViewById(ViewIds.settings_create_pin_text);

        parentalControlSection = (LinearLayout) baseView.findViewById(ViewIds.settings_parental_control_section);

        wifiSwitch.setCallback(callback);

        cellularSwitch.setCallback(callback);

        pinSwitch.setCallback(callback);

        applyFonts();

        pinSwitch.setOnClickListener(new PinToggleListener(this));

        forgotPinView.setOnClickListener(new ForgotPinListener(this));

        // These keys must match those in the getSettings map, since the states below are read with
        // the same strings.
        wifiSwitch.setPreference("wifiOnlySwitch");

        cellularSwitch.setPreference("cellularAlertSwitch");

        HashMap<String, Boolean> settings = callback.getSettings();

        wifiSwitch.setState(settings.get("wifiOnlySwitch"));

        cellularSwitch.setState(settings.get("cellularAlertSwitch"));

        // The PIN switch gets no preference key; its flag is saved only by enablePin and
        // disablePin.
        pinSwitch.setState(settings.get("settingsPinOn"));

        // The parental section is only made visible here; when the PIN is off it keeps its layout
        // visibility.
        if (pinSwitch.isOn()) {
            parentalControlSection.setVisibility(View.VISIBLE);
            createPinText.setText(getString(StringResourceIds.pin_is_on));
        }

        editPinView.setOnClickListener(new EditPinListener(this));

        if (wifiSwitch.isOn()) {
            cellularAlertView.setVisibility(View.GONE);
        }

        wifiSwitch.setOnClickListener(new WifiSwitchListener(this));

        cellularSwitch.setOnClickListener(new CellularSwitchListener(this));

        // Without a mobile network the Wi-Fi-only switch is locked and drawn greyed out
        if (!NetworkStatus.getInstance(context).hasNetworkOperator()) {

            cellularAlertView.setVisibility(View.GONE);

            wifiSwitch.setEnabled(false);

            Drawable carrierOnly = getResources().getDrawable(DrawableResources.switch_on);

            // mutate() gives this drawable its own state, so the grey tint does not spread to
            // other uses of switch_on.
            carrierOnly.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

            wifiSwitch.setImageDrawable(carrierOnly);

        }

        return baseView;

    }

    /**
     * Sets whether the edit and forgot-PIN links accept clicks; the PIN switch itself is
     * unaffected.
     */
    public void setPinControlsEnabled(boolean enabled) {
        editPinView.setEnabled(enabled);
        forgotPinView.setEnabled(enabled);
    }

    /**
     * Needs onCreateView to have run, since it uses the found views; the saved flag is what
     * onCreateView reads back next time.
     */
    public void enablePin() {
        pinSwitch.setState(true);
        parentalControlSection.setVisibility(View.VISIBLE);
        createPinText.setText(getString(StringResourceIds.pin_is_on));
        callback.saveSetting("settingsPinOn", true);
    }

    /**
     * Mirror of enablePin: the switch and the saved flag go false first, then the section hides
     * and the prompt asks the user to create a PIN.
     */
    public void disablePin() {
        pinSwitch.setState(false);
        callback.saveSetting("settingsPinOn", false);
        parentalControlSection.setVisibility(View.GONE);
        createPinText.setText(getString(StringResourceIds.create_pin_for_access));
    }

}
