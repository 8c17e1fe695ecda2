/*
 * SurfaceView that limits its height when the given slot is taller than wide, and forwards
 * finger-up touches to an optional listener set through setSurfaceTouchupListener.
 */
package com.lorvozo.templateapp.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

public class AspectSurfaceView extends SurfaceView {

	public AspectSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AspectSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public AspectSurfaceView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		int height = resolveSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		// When the resolved slot is taller than wide, height becomes two-thirds of width with
		// integer division, e.g. width 600 and height 900 give 400; otherwise the resolved size is
		// kept.
		if (height > width) {
		  height = width * 2 / 3;
		} //if
		
		setMeasuredDimension(width, height);
		
	} // onMeasure

	SurfaceTouchListener touchListener;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() ==  MotionEvent.ACTION_UP && touchListener != null) {
      touchListener.onSurfaceTouch(event);
    } //if
    // Returns true for every event so the view keeps receiving the gesture up to ACTION_UP, even
    // with no listener set.
    return true;
  } //onTouchEvent
  
  
   public void setSurfaceTouchupListener(SurfaceTouchListener listener) {
     touchListener = listener;
   }

} // AspectSurfaceView
