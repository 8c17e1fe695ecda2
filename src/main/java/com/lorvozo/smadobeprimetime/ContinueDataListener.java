/*
 * Continue choice of the mobile data warning: dismisses the dialog and asks the control bar to
 * play, undoing the pause requested before the warning.
 */
package com.lorvozo.smadobeprimetime;

import android.content.DialogInterface;

class ContinueDataListener implements DialogInterface.OnClickListener {
	final PlayerActivity activity;
	private final PlayerControlBar controlBar;	

	ContinueDataListener(PlayerActivity a, PlayerControlBar c) {
		activity = a;
		controlBar = c;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		controlBar.onPlayRequested();

	}

}
