/*
 * Handles a dialog button. With openSettings false it finishes the host activity; with true it
 * opens the system settings screen and cancels the dialog. Either way it clears owner.errorDialog.
 */
package com.lorvozo.smadobeprimetime;

import android.content.DialogInterface;
import android.content.Intent;

class SettingsDialogClickListener implements DialogInterface.OnClickListener {
	final BasePlayerFragment owner;
	private final boolean openSettings;

	SettingsDialogClickListener(final BasePlayerFragment owner, final boolean openSettings) {
		this.owner = owner;
		this.openSettings = openSettings;
	}

	public void onClick(final DialogInterface dialogInterface, final int n) {
		if (!openSettings) {
			owner.getActivity().finish();
		} else {
			owner.startActivity(new Intent("android.settings.SETTINGS"));
			dialogInterface.cancel();
		}
		// Cleared in both branches so the owner no longer holds this dialog.
		owner.errorDialog = null;
	}
}
