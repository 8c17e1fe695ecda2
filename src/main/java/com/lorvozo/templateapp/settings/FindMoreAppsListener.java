package com.lorvozo.templateapp.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvozo.templateapp.activity.R;

/**
 * Click handler for the find more apps button: opens the publisher's page of the store (string
 * find_more_apps_url).
 */
class FindMoreAppsListener implements View.OnClickListener {
	/**
	 * Handle to parent object
	 */
	final SMAboutDialogPreference preference;

	FindMoreAppsListener(SMAboutDialogPreference preference) {
		this.preference = preference;
	}

	@Override
	public void onClick(View view) {
		String url = this.preference.activity.getString(R.string.find_more_apps_url);
		this.preference.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
