package com.lorvozo.smadobeprimetime;

/**
 * Posts a refresh of the player view size to the fragment's handler.
 */
class ScheduledRefreshListener implements SizeChangeListener {
	final BasePlayerFragment fragment;
	
	ScheduledRefreshListener(BasePlayerFragment f) {
		fragment = f;
	}

	@Override
	public void onSizeChanged() {
		// Resizing is deferred to the fragment's handler instead of running inside this callback.
		fragment.handler.post(new RefreshRunnable(this));
	}
}
