package com.lorvozo.templateapp.about;

import android.view.View;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

/**
 * Handles clicks on the license title row: it first calls the tracking helper's onReset, then
 * toggles the two About sections.
 */
class LicenseSectionToggleListener implements View.OnClickListener
{
	final AboutDialogFragment fragment;

	LicenseSectionToggleListener(AboutDialogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		OmnitureTrackingHelper.onReset();
		fragment.toggleSections();
	}
}
