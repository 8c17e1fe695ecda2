/*
 * Forwards a click on the ad view to the fragment's ad listener, which stops playback.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

class AdClickListener implements View.OnClickListener {
	final PlayerAdFragment fragment;
	
	AdClickListener(PlayerAdFragment f) {
		fragment = f;			
	}

	@Override
	public void onClick(View v) {
		fragment.adListener.stopPlayback();
			
	}
}
