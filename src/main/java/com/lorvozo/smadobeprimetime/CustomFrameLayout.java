/*
 * A FrameLayout that notifies every registered SizeChangeListener after each size change, once the
 * normal FrameLayout handling has run. Listeners are called in the order they were added. No
 * method is shown for removing one.
 */
package com.lorvozo.smadobeprimetime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomFrameLayout extends FrameLayout {
	/**
	 * A plain list, so a listener added twice is notified twice; listeners receive no sizes and
	 * must read them from the view.
	 */
	private final List listeners = new ArrayList();

	public CustomFrameLayout(final Context context) {
		super(context);
	}

	public CustomFrameLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	private void notifyListeners() {
		final Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			((SizeChangeListener) iterator.next()).onSizeChanged();
		}
	}

	public void addListener(final SizeChangeListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		// Calling super first means listeners see the layout's updated size.
		super.onSizeChanged(w, h, oldw, oldh);
		notifyListeners();
	}
}
