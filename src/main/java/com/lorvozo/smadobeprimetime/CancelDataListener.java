/*
 * Cancel choice of the mobile data warning: dismisses the dialog, then finishes the player
 * activity.
 */
package com.lorvozo.smadobeprimetime;

import android.content.DialogInterface;

class CancelDataListener implements DialogInterface.OnClickListener {

	final PlayerActivity activity;

	CancelDataListener(PlayerActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
