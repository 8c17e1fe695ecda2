/*
 * Callback that AspectSurfaceView invokes with the ACTION_UP event of a touch.
 */
package com.lorvozo.templateapp.video.view;

import android.view.MotionEvent;

public interface SurfaceTouchListener {
	public void onSurfaceTouch(MotionEvent event);
}//SurfaceTouchListener
