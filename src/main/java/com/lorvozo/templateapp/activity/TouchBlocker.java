package com.lorvozo.templateapp.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes every event.
 * 
 */
class TouchBlocker implements View.OnTouchListener {
    /**
     * The host activity.
     */
    final AppTourActivity activity;

    /**
     * Constructor.
     * 
     * @param activity
     *            the host activity
     */
    TouchBlocker(AppTourActivity activity) {
        this.activity = activity;
    }

    /**
     * Consume all touch events.
     * 
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Returning true marks every touch as handled, so the pager never starts a swipe.
        return true;
    }
}
