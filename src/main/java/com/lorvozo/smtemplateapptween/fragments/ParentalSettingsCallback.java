/*
 * Host contract: supplies the current rating code and handles the set-PIN and set-ratings actions.
 */
package com.lorvozo.smtemplateapptween.fragments;

public abstract interface ParentalSettingsCallback {
	public abstract String getRating();

	public abstract void onSetPin();

	public abstract void onSetRatings();
}
