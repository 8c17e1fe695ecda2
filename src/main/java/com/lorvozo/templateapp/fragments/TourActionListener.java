/*
 * Receives tour button presses along with the index of the current page.
 */
package com.lorvozo.templateapp.fragments;

public interface TourActionListener
{
	void onTourAction(boolean completed, int lastPageIndex);
}
