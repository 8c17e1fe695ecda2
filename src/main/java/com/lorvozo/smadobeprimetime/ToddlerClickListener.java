/*
 * Forwards every click on its view to the toddler control bar's togglePlayback.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

class ToddlerClickListener implements View.OnClickListener {
	
	final SMToddlerPlayerControlBar bar;
	
	ToddlerClickListener(SMToddlerPlayerControlBar b) {
		bar = b;
	}

	@Override
	public void onClick(View view) {
		
		bar.togglePlayback();

	}

}
