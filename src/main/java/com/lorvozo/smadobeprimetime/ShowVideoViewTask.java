/*
 * A Runnable that shows the buffering spinner and disables play; HideVideoViewTask undoes both. It
 * does nothing if either view is null.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

class ShowVideoViewTask implements Runnable {
	final BasePlayerFragment owner;

	ShowVideoViewTask(final BasePlayerFragment owner) {
		this.owner = owner;
	}

	public void run() {
		if (owner.bufferingSpinner != null && owner.controlBar != null) {
			owner.bufferingSpinner.setVisibility(View.VISIBLE);
			owner.controlBar.setPlayEnabled(false);
		}
	}
}
