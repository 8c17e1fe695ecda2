/*
 * OK handler of the dialog shown when cellular data isn't allowed: dismisses it, then finishes the
 * player activity.
 */
package com.lorvozo.smadobeprimetime;

import android.content.DialogInterface;

class CellularErrorListener implements DialogInterface.OnClickListener {
	final PlayerActivity activity;

	CellularErrorListener(PlayerActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		activity.finish();

	}
}
