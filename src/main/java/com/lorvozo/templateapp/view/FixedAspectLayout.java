/*
 * RelativeLayout whose content height is its content width divided by 1.49, plus vertical padding;
 * it measures once to learn the width, then again at the computed size.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FixedAspectLayout extends RelativeLayout {
  
	public FixedAspectLayout(Context context, AttributeSet attrs) {		
		super(context, attrs);
	}

	public FixedAspectLayout(Context context) {		
		super(context);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = getMeasuredWidth();
		// Example: width 310 with 5 padding on each side gives 300 / 1.49 = 201.3, truncated to
		// 201; with 5 top and bottom padding the height is 211.
		int temp = (int)((double)(width - getPaddingLeft()-getPaddingRight()) / 1.49);
		int height = temp + getPaddingTop() + getPaddingBottom();
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		// Second pass measures the children against the exact computed size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);	
		setMeasuredDimension(width, height );
	}
}
