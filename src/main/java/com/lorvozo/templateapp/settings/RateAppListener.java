package com.lorvozo.templateapp.settings;

import android.view.View;

import com.lorvozo.templateapp.about.PlaybackUtils;

/**
 * Click handler for rate this app button
 */
class RateAppListener implements View.OnClickListener {
	/**
	 * Handle to parent object
	 */
	final SMAboutDialogPreference preference;

	/**
	 * Constructor
	 * 
	 * @param preference
	 *            Pointer to the about dialog
	 */
	RateAppListener(SMAboutDialogPreference preference) {
		this.preference = preference;
	}

	@Override
	public void onClick(View view) {
		// Uses the Activity captured in the preference constructor, not the dialog's context.
		PlaybackUtils.openGooglePlay(this.preference.activity);
	}
}
