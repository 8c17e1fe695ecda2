package com.lorvozo.templateapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.lorvozo.smtemplateapptween.DrawableResources;

/**
 * RadioGroup that styles its children as a row of segmented buttons.
 * 
 */
public class SegmentedRadioGroup extends RadioGroup {

	public SegmentedRadioGroup(Context context) {
		super(context);
	}

	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Picks each child's background by position. With four children, index 0 gets the left shape,
	 * 1 and 2 the middle one and 3 the right. With no children nothing is changed.
	 */
	protected void styleSegments() {
		int count = super.getChildCount();

		if (count > 1) {
			// left button
			super.getChildAt(0).setBackgroundResource(
					DrawableResources.segment_radio_left);

			// inner button(s)
			for (int i = 1; i < (count - 1); i++) {
				super.getChildAt(i).setBackgroundResource(
						DrawableResources.segment_radio_middle);
			}

			// right button
			super.getChildAt(count - 1).setBackgroundResource(
					DrawableResources.segment_radio_right);
		} else if (count == 1) {
			// single button
			super.getChildAt(0).setBackgroundResource(
					DrawableResources.segment_button);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if (isInEditMode()) {
			// no styling in layout previews
			return;
		}

		// Runs once, after inflation. Children added later keep their old background unless
		// styleSegments is called again.
		styleSegments();
	}
}
