/*
 * Loads the settings preference screen from an XML resource when the fragment is created, so the
 * settings activity can later find its preferences by key.
 */
package com.lorvozo.templateapp.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.Log;

import com.lorvozo.templateapp.activity.XmlRes;

/**
 * Preference fragment
 */
public class SettingsFragment extends PreferenceFragment {
	// //////////////////////////////////////////////////////////////////////////////
	// methods

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// load preferences from xml
		try {
			// Any exception while loading is logged and swallowed, so the fragment still opens,
			// just without the preferences.
			addPreferencesFromResource(XmlRes.settings);
		} catch (Exception e) {
			Log.e("SMSettingsFragment", "Failed to load xml settings", e);
		}
	}
}
