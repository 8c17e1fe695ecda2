/*
 * OK handler of the dialog saying the internet is required: dismisses it, then finishes the player
 * activity.
 */
package com.lorvozo.smadobeprimetime;

import android.content.DialogInterface;

class NoConnectionDialogListener implements DialogInterface.OnClickListener {
	final PlayerActivity activity;

	NoConnectionDialogListener(PlayerActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();

	}

}
