package com.lorvozo.templateapp.settings;

import android.view.View;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

/**
 * Click handler for the license section toggle
 */
class LicenseSectionListener implements View.OnClickListener {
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
	LicenseSectionListener(SMAboutDialogPreference preference) {
		this.preference = preference;
	}

	/**
	 * Tracked on every click, before the toggle, whichever section ends up open.
	 */
	@Override
	public void onClick(View view) {
		// track license toggle
		OmnitureTrackingHelper.onReset();

		// toggle the sections of the about dialog
		this.preference.toggleSections();
	}
}
