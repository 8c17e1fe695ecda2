/*
 * Click listener that calls togglePlayback on the control bar it was built with, once for every
 * click on the view.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class PlayerControlBarClickListener implements View.OnClickListener {
	final SMTweenPlayerControlBar controlBar;
	PlayerControlBarClickListener(SMTweenPlayerControlBar controlBar){
		this.controlBar = controlBar;
	}
	@Override
	public void onClick(View view){
		this.controlBar.togglePlayback();
	}
}
