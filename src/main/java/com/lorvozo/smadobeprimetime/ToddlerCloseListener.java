/*
 * Forwards a click on the close view to the control bar's listener, asking it to finish.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

class ToddlerCloseListener implements View.OnClickListener {
	final SMToddlerPlayerControlBar bar;
	
	ToddlerCloseListener(SMToddlerPlayerControlBar b) {
		bar = b;			
	}

	@Override
	public void onClick(View v) {
		bar.controlBarListener.finish();
	}

}
