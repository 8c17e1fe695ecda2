/*
 * A callback run by CustomFrameLayout after each size change; no dimensions are passed.
 */
package com.lorvozo.smadobeprimetime;

public interface SizeChangeListener {
	void onSizeChanged();
}
