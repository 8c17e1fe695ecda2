/*
 * Once its children are inflated, gives a segmented radio group's first and last buttons the end
 * tab background and each button between them the middle background.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.templateapp.view.SegmentedRadioGroup;

public class SMTweenSegmentedRadioGroup extends SegmentedRadioGroup {
	
	public SMTweenSegmentedRadioGroup(final Context context) {
		super(context);
	}
	
	public SMTweenSegmentedRadioGroup(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
		
	@Override
	protected void styleSegments() {
		// With 3 children, children 0 and 2 get login_tabs and child 1 gets login_tabs_middle. At
		// least one child is required, since child 0 is dereferenced.
		final int count = super.getChildCount();
		super.getChildAt(0).setBackgroundResource(DrawableResources.login_tabs);
        for (int ii=1; ii<count-1; ii++) {
        	super.getChildAt(ii).setBackgroundResource(DrawableResources.login_tabs_middle);
        }
        super.getChildAt(count-1).setBackgroundResource(DrawableResources.login_tabs);
	}
	
	@Override
	protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
        	styleSegments();
        }
    }
	
}
