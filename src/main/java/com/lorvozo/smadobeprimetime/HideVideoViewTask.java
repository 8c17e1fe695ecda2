/*
 * A Runnable that hides the owner's buffering spinner and enables play. It may also show the
 * controls once, when the user has paused, no ad is playing and seekPending is false. Setting
 * seekPending then keeps later runs from showing them again.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

class HideVideoViewTask implements Runnable {
	final BasePlayerFragment owner;

	HideVideoViewTask(final BasePlayerFragment owner) {
		this.owner = owner;
	}

	public void run() {
		// Does nothing when either view is null.
		if (owner.bufferingSpinner != null && owner.controlBar != null) {
			owner.bufferingSpinner.setVisibility(View.INVISIBLE);
			owner.controlBar.setPlayEnabled(true);
			if (!owner.seekPending && owner.userPaused && !owner.adPlaying) {
				owner.controlBar.showControls();
				owner.seekPending = true;
			}
		}
	}
}
