/*
 * Swallows hover events on the view it is attached to by always reporting them as handled.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.view.MotionEvent;
import android.view.View;

class ConsumeHoverListener implements View.OnHoverListener {

    @Override
    public boolean onHover(View view, MotionEvent motionEvent)
    {
        return true;
    }
}
