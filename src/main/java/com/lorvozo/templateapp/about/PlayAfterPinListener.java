/*
 * PIN callback: when the PIN dialog reports a result, it dismisses that dialog and launches the
 * stored episode from the stored activity, with the cellular warning off.
 */
package com.lorvozo.templateapp.about;

import android.app.Activity;

import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.templateapp.dialog.VerifyPinCallback;
import com.lorvozo.templateapp.dialog.VerifyPinDialog;

class PlayAfterPinListener implements VerifyPinCallback {

	private final VerifyPinDialog dialog;
	private final SMEpisode episode;
	private final Activity activity;

	PlayAfterPinListener(final VerifyPinDialog dialog, final SMEpisode episode, final Activity activity) {
		this.dialog = dialog;
		this.episode = episode;
		this.activity = activity;
	}

	@Override
	public void onResultReady(int result) {
		// The result value is never inspected, so any reported result starts playback.
		dialog.dismiss();
		PlaybackUtils.launchPlayer(episode, activity, false);
	}

	@Override
	public void onDismissed() {
		// not used
	}
}
