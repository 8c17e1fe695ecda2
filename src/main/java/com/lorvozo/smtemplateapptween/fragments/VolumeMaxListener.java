/*
 * Raises the music stream to its maximum through the control bar's setVolume. The maximum is read
 * from the AudioManager on each click rather than stored.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.media.AudioManager;
import android.view.View;

class VolumeMaxListener implements View.OnClickListener {
	final SMTweenPlayerControlBar controlBar;

	VolumeMaxListener( SMTweenPlayerControlBar controlBar ) {
		this.controlBar = controlBar;
	}

	@Override
	public void onClick( View view ) {
		int maxVolume = controlBar.audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
		controlBar.setVolume( maxVolume );
	}
}
