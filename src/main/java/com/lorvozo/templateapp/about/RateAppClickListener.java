package com.lorvozo.templateapp.about;

import android.view.View;

/**
 * Opens the app's store page using the fragment's activity, which is only set once the fragment is
 * attached.
 */
class RateAppClickListener implements View.OnClickListener
{
	final AboutDialogFragment fragment;

	RateAppClickListener(AboutDialogFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) 
	{
		PlaybackUtils.openGooglePlay(fragment.activity);
	}
}
