package com.lorvozo.templateapp.fragments;

import android.view.View;

/**
 * Reports a press of the tour's left button as completed=true, with the page position. The caption
 * of that button changes by page.
 */
class TourDoneClickListener implements View.OnClickListener
{
	final AppTourPageFragment fragment;

	TourDoneClickListener(AppTourPageFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) 
	{
		fragment.listener.onTourAction(true, fragment.position);
	}
}
