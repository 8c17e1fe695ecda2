/*
 * Supplies the pixel height that SearchLayoutListener passes to SearchResultsAdapter after each
 * layout pass.
 */
package com.lorvozo.smtemplateapptween.adapters;

public interface ColumnCountProvider {
	public int getAvailableHeight();
}
