/*
 * Mutes the music stream by calling the control bar's setVolume with 0, which also refreshes the
 * volume display.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class VolumeDownListener implements View.OnClickListener {
	final SMTweenPlayerControlBar controlBar;

	VolumeDownListener( SMTweenPlayerControlBar controlBar ) {
		this.controlBar = controlBar;
	}

	@Override
	public void onClick( View view ) {
		controlBar.setVolume( 0 );
	}
}
