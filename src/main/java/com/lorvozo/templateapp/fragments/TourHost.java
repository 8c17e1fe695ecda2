/*
 * What a tour page needs from its activity: the page count, and an image and view for each page.
 */
package com.lorvozo.templateapp.fragments;

import android.view.View;

public interface TourHost
{
	boolean isWelcomeScreen();
	int getPageCount();
	int getImageResId(int position);
	View getPageView(int position);
}
