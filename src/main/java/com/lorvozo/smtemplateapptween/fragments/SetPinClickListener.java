/*
 * Forwards each click to the fragment host's onSetPin, reading the fragment's callback field at
 * click time.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class SetPinClickListener implements View.OnClickListener {
	final ParentalSettingsFragment fragment;
	SetPinClickListener(ParentalSettingsFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view){
		this.fragment.callback.onSetPin();
	}
}
