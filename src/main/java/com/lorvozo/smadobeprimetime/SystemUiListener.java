/*
 * Watches system UI visibility for the player activity and, when the status bar returns, reports a
 * touch to the player fragment.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

import com.lorvozo.smlib.cache.AppLog;

class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
	final PlayerActivity activity;
	
	SystemUiListener(PlayerActivity a) {
		activity = a;
	}
	
	@Override
	public void onSystemUiVisibilityChange(int visibility) {				
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

			/* here we get the call-back of the status bar being shown */

			AppLog.debug("PlayerActivity", "onSystemUiVisibilityChange visible");
			
			BasePlayerFragment playerFrag = activity.getPlayerFragment();
			// Skipped when no player fragment is found or it isn't resumed.
			if (playerFrag != null && playerFrag.isResumed()) {
				playerFrag.onUserTouch((float) 0.5);
			}

		}
	}
}
