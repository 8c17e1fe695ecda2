/*
 * Forwards each click to the fragment host's onSetRatings, reading the fragment's callback field
 * at click time.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class RatingsClickListener implements View.OnClickListener {
	final ParentalSettingsFragment fragment;
	RatingsClickListener(ParentalSettingsFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view)
	{
		this.fragment.callback.onSetRatings();
	}
}
