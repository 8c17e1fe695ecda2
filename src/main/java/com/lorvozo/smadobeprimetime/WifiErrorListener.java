/*
 * OK handler of the Wi-Fi error dialog: dismisses it, then finishes the player activity.
 */
package com.lorvozo.smadobeprimetime;

import android.content.DialogInterface;

class WifiErrorListener implements DialogInterface.OnClickListener {
	final PlayerActivity activity;

	WifiErrorListener(PlayerActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		activity.finish();

	}

}
