/*
 * Handles touch events on the player view. On ACTION_UP (action value 1), it reports the touch
 * height as a fraction of the view height to the owner and then forwards the event to the owner's
 * optional touchListener. It always returns false, so the event is never consumed.
 */
package com.lorvozo.smadobeprimetime;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements TouchClickListener {
	final BasePlayerFragment owner;

	PlayerTouchListener(final BasePlayerFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		// For example, y 300 on a view 600 high gives 0.5; a view with zero height yields an
		// infinite or NaN fraction.
		final float n = event.getY() / v.getHeight();
		switch (action) {
			case 1: {
				owner.onUserTouch(n);
				if (owner.touchListener != null) {
					owner.touchListener.onTouch(v, event);
				}
				break;
			}
		}
		return false;
	}

	@Override
	public void onClick(final View v) {
	}
}
