/*
 * Reapplies the fragment's stored view width and height to the player view; posted by
 * ScheduledRefreshListener.
 */
package com.lorvozo.smadobeprimetime;

class RefreshRunnable implements Runnable {
	final ScheduledRefreshListener owner;
	
	RefreshRunnable(ScheduledRefreshListener l) {
		owner = l;			
	}
	
	@Override
	public void run() {
		owner.fragment.setPlayerViewSize(owner.fragment.viewWidth, owner.fragment.viewHeight);
	}
}
