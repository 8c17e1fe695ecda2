/*
 * Host-activity contract for the settings screen: reading and saving boolean settings by key, and
 * the PIN requests.
 */
package com.lorvozo.smtemplateapptween.fragments;

import java.util.HashMap;

public interface SettingsCallback {

    HashMap<String, Boolean> getSettings();

    void saveSetting(String preference, boolean isChecked);

    void onPinEnableRequested();

    void onForgotPin();

    void onEditPin();

    void onPinDisableRequested();

}
