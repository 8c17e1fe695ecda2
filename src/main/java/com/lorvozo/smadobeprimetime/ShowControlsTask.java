/*
 * A Runnable that calls stopPlayback(true) on the owner's control bar.
 */
package com.lorvozo.smadobeprimetime;

class ShowControlsTask implements Runnable {
	final BasePlayerFragment owner;

	ShowControlsTask(final BasePlayerFragment owner) {
		this.owner = owner;
	}

	public void run() {
		owner.controlBar.stopPlayback(true);
	}
}
