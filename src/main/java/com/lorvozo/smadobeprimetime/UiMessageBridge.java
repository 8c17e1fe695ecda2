/*
 * Runs a PlaybackProgressTask on the host activity's UI thread for each clock tick; the tick
 * message itself is ignored.
 */
package com.lorvozo.smadobeprimetime;

import com.lorvozo.smadobeprimetime.utils.TickListener;

class UiMessageBridge implements TickListener {
	final BasePlayerFragment host;

	UiMessageBridge(BasePlayerFragment h) {
		super();
		host = h;
	}

	@Override
	public void onTick(final String message) {
        host.getActivity().runOnUiThread(new PlaybackProgressTask(this));
	}
}
