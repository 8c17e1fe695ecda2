/*
 * Dismisses the dialog when the back key arrives, and returns true for every key, so the dialog's
 * own key handling never runs.
 */
package com.lorvozo.templateapp.about;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {

	private final Dialog dialog;

	BackKeyDismissListener(final Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
		}
		return true;
	}
}
