/*
 * Shows a parental settings screen with two tappable rows and a subtitle. The set-PIN row calls
 * the host's onSetPin and the ratings row calls its onSetRatings. The subtitle joins a "PIN
 * required" string with a label for the host's current rating. onAttach casts the activity to
 * ParentalSettingsCallback, so a host that does not implement it fails with a ClassCastException.
 * The subtitle is rebuilt on every resume, so a rating changed on another screen shows when this
 * one returns. The callback field is package-visible so the listener classes can read it when a
 * row is clicked.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;

public class ParentalSettingsFragment extends BaseFragment {
	ParentalSettingsCallback callback;
	private LinearLayout ratingsLayout;
	private TextView ratingsSubtitle;
	private LinearLayout setPinLayout;
	
	/**
	 * Maps the four known rating codes to display strings. Matching is exact and case-sensitive,
	 * so null, "pg" or any other code gives an empty label.
	 */
	protected String getRatingLabel(String rating) {
		String result;
		if (rating == null) {
			result = "";
		}
		else if (rating.equals("C8/C8")) {
			result = getResources().getString(StringResourceIds.display_rating_c8);
		}
		else if (rating.equals("C")) {
			result = getResources().getString(StringResourceIds.display_rating_c);
		}
		else if (rating.equals("G")) {
			result = getResources().getString(StringResourceIds.display_rating_g);
		}
		else if (rating.equals("PG")) {
			result = getResources().getString(StringResourceIds.display_rating_pg);
		}
		else {
			result = "";
		}
		return result;
	}
	
	public void refreshRatingSubtitle(){
		// Needs onAttach and onCreateView to have run first. Example: rating "G" gives the
		// pin_required text, a space, then the G label. An unknown rating leaves the text ending
		// in a trailing space.
		this.ratingsSubtitle.setText(new StringBuilder(getResources().getString(StringResourceIds.pin_required)).append(" ").append(getRatingLabel(this.callback.getRating())).toString());
	}
	
	// ==============================
	// Fragment lifecycle
	// ==============================
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.callback = (ParentalSettingsCallback)activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(LayoutIds.parental_settings_fragment, container, false);
		this.setPinLayout = ((LinearLayout)view.findViewById(ViewIds.parental_settings_set_pin));
		this.ratingsLayout = ((LinearLayout)view.findViewById(ViewIds.parental_settings_set_ratings));
		this.ratingsSubtitle = ((TextView)view.findViewById(ViewIds.ratings_subtitle));
		// Both listeners hold this fragment rather than the callback and read the callback only
		// when a row is clicked.
		this.setPinLayout.setOnClickListener(new SetPinClickListener(this));
		this.ratingsLayout.setOnClickListener(new RatingsClickListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshRatingSubtitle();
	}
}
