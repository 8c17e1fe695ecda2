package com.lorvozo.templateapp.settings;

import android.view.View;

/**
 * Click handler for the about section toggle
 */
class AboutSectionListener implements View.OnClickListener {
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
	AboutSectionListener(SMAboutDialogPreference preference) {
		this.preference = preference;
	}

	@Override
	public void onClick(View view) {
		// Either title row flips both sections, not just the about section.
		this.preference.toggleSections();
	}
}
