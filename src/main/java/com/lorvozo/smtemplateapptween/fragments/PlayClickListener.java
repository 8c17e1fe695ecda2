/*
 * Sends clicks on the control bar's play button to togglePlayback;
 * SMTweenPlayerControlBar.bindPlayButton attaches it.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final SMTweenPlayerControlBar controlBar;

	PlayClickListener( SMTweenPlayerControlBar controlBar ) {
		this.controlBar = controlBar;
	}

	@Override
	public void onClick( View view ) {
		controlBar.togglePlayback();
	}
}
