package com.lorvozo.templateapp.fragments;

import android.view.View;

/**
 * Reports a press of the tour's right button as completed=false, with the page position, so the
 * host decides what happens next.
 */
class TourNextClickListener implements View.OnClickListener
{
	final AppTourPageFragment fragment;

	TourNextClickListener(AppTourPageFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) 
	{
		fragment.listener.onTourAction(false, fragment.position);
	}
}
