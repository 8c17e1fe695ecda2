/*
 * ImageView that keeps the width its parent measures and replaces the height, ignoring the height
 * spec.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
	public AspectRatioImageView(Context context) {
		this(context, null);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Height follows a 16:9 ratio of the measured width
		int measuredWidth = getMeasuredWidth();
		// Example: a width of 1080 gives 1080 × 0.5625 = 607.5, which rounds to 608.
		int i = Math.round(measuredWidth * 0.5625F);
		setMeasuredDimension(measuredWidth, i);
	}
}
