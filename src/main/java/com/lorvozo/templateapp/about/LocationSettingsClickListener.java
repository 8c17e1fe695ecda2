/*
 * Opens the system location settings. It starts them from the activity SmApplication reports as
 * current, not from the clicked dialog.
 */
package com.lorvozo.templateapp.about;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.lorvozo.smlib.app.SmApplication;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SmApplication.getInstance().getCurrentActivity().startActivity(new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

	
}
