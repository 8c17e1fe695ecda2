package com.lorvozo.smadobeprimetime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * A PlayerControlBar using its own layout with one play/pause image button and a close button. The
 * button's background switches between the play and pause drawables, and the replay state reuses
 * the play drawable. There is no current-time text. onCreateView runs the base setup first, which
 * inflates controlBarView through inflateControlBar, and only then looks up the buttons.
 * bindPlayButton ignores its view argument and uses playPauseButton, so it only binds a real
 * button after that lookup.
 */
public class SMToddlerPlayerControlBar extends PlayerControlBar {
	protected ImageButton playPauseButton = null;
	protected Button closeButton = null;

	PlayerActivity controlBarListener;

	@Override
	protected void inflateControlBar(final LayoutInflater layoutInflater, final ViewGroup container) {
		controlBarView = layoutInflater.inflate(LayoutIds.fragment_toddler_player_control_bar, container, false);
	}

	@Override
	public void bindPlayButton(final View view) {
		playButton = playPauseButton;
		playButton.setOnClickListener(new ToddlerClickListener(this));
	}

	@Override
	protected void bindCurrentTimeText() {
	}

	@Override
	public void showPlayIcon() {
		playButton.setBackgroundResource(DrawableResources.button_video_play);
	}

	@Override
	public void showPauseIcon() {
		playButton.setBackgroundResource(DrawableResources.button_video_pause);
	}

	@Override
	public void showReplayIcon() {
		playButton.setBackgroundResource(DrawableResources.button_video_play);
	}

	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstance) {
		super.onCreateView(inflater, container, savedInstance);
		// The host activity must be a PlayerActivity, or this cast throws.
		controlBarListener = (PlayerActivity) getActivity();

		playPauseButton = (ImageButton) controlBarView.findViewById(ViewIds.playPause);
		closeButton = (Button) controlBarView.findViewById(ViewIds.closeButton);
		closeButton.setOnClickListener(new ToddlerCloseListener(this));
		return controlBarView;
	}
}
