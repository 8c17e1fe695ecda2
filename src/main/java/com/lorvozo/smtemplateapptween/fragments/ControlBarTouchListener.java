/*
 * Hides the player controls when the control bar's full view is touched above its bar layout, and
 * consumes only those touches.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvozo.smtemplateapptween.ViewIds;

class ControlBarTouchListener implements View.OnTouchListener {
	final SMTweenPlayerControlBar controlBar;

	ControlBarTouchListener( SMTweenPlayerControlBar controlBar ) {
		this.controlBar = controlBar;
	}

	@Override
	public boolean onTouch( View view, MotionEvent event ) {
		boolean consumeTouch = false;

		LinearLayout ctrlBarLayout = (LinearLayout)controlBar.controlBarView.findViewById( ViewIds.controlBarLayout );

		// If the touch is above the control bar layout then hide controls.
		int ctrlTop = (int) event.getY();
		int ctrlHeight = controlBar.controlBarView.getHeight();
		int controlBarHeight = ctrlBarLayout.getHeight();
		// The region above the bar is the view height minus the bar layout height. For a 600-pixel
		// view with a 100-pixel bar, a touch at y 450 hides the controls and returns true, while
		// one at y 550 returns false and leaves the event unconsumed.
		int playerHeight = ctrlHeight - controlBarHeight;

		if ( ctrlTop < playerHeight ) {
			// Make sure we consume this event.
			controlBar.hideControls();

			consumeTouch = true;
		}

		return consumeTouch;
	}
}
