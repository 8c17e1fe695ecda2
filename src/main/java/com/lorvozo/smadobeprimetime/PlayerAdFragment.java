/*
 * A Fragment holding the ad info overlay. It has a container, a click button, a remaining-time
 * label and a progress bar. Its public methods show or hide the overlay, update the progress and
 * label, and toggle the button. Those methods use views that are only assigned in onCreateView, so
 * they must not be called before the view exists. The host activity must implement PlaybackHost,
 * which is enforced in onAttach.
 */
package com.lorvozo.smadobeprimetime;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvozo.templateapp.activity.ColorResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

public class PlayerAdFragment extends Fragment {
	/**
	 * Assigned from the host activity in onAttach.
	 */
	PlaybackHost adListener;
	private ViewGroup container;
	private Button clickButton;
	private TextView remainingTimeView;
	private ProgressBar progressBar;

	public void hideContainer() {
		container.setVisibility(View.INVISIBLE);
	}

	public void setAdProgress(final int progress) {
		progressBar.setProgress(progress);
	}

	public void setRemainingText(final String text) {
		remainingTimeView.setText(text);
	}

	public void showContainer() {
		container.setVisibility(View.VISIBLE);
	}

	public void showClickButton() {
		clickButton.setVisibility(View.VISIBLE);
	}

	public void hideClickButton() {
		clickButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			// A failed cast is rethrown as a ClassCastException whose message includes the
			// activity's description.
			adListener = (PlaybackHost) activity;
		} catch (final ClassCastException ex) {
			throw new ClassCastException(String.valueOf(String.valueOf(activity.toString())).concat(" must implement OnAdUserInteraction"));
		}
	}

	public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		container = (ViewGroup) layoutInflater.inflate(LayoutIds.fragment_player_ad_info, viewGroup, false);
		container.setBackgroundColor(getResources().getColor(ColorResources.transparent_gray_dark));

		clickButton = (Button) container.findViewById(ViewIds.clickButton);
		remainingTimeView = (TextView) container.findViewById(ViewIds.adRemainingTime);
		remainingTimeView.setTextColor(-3355444);

		progressBar = (ProgressBar) container.findViewById(ViewIds.adProgressBar);
		progressBar.setProgressDrawable(getResources().getDrawable(DrawableResources.ad_progress_background));
		// A maximum of 100 matches the percentage values passed to setAdProgress.
		progressBar.setMax(100);

		// The click handler receives this fragment.
		clickButton.setOnClickListener(new AdClickListener(this));
		// The overlay starts hidden until showContainer is called.
		container.setVisibility(View.INVISIBLE);
		return container;
	}
}
