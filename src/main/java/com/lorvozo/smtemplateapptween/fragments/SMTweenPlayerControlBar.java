/*
 * Adapts the shared toddler player control bar to this app's layout, icons and volume buttons.
 * onCreateView lets the base class build the bar, then attaches listeners for play/pause, mute,
 * maximum volume and touches above the bar. Two play views are kept in step: showPlayIcon and
 * showReplayIcon show playButton and showPauseIcon hides it, while playPauseButton switches
 * between the play, pause and replay images.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvozo.smadobeprimetime.SMToddlerPlayerControlBar;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;

public class SMTweenPlayerControlBar extends SMToddlerPlayerControlBar {

	/**
	 * Sets the music stream with no flags, so no system volume UI appears, then
	 * updateVolumeProgress refreshes the bar's display; the volume listeners pass 0 or the stream
	 * maximum.
	 */
	public void setVolume( int volumeLevel )
	{
		audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, volumeLevel, 0 );
		updateVolumeProgress();
	}

	@Override
	protected void inflateControlBar( LayoutInflater inflater, ViewGroup container )
	{
		controlBarView = inflater.inflate( LayoutIds.fragment_tween_player_control_bar, container, false );
	}

	@Override
	public void bindPlayButton( View view )
	{
		playButton = (ImageButton) view;
		playButton.setOnClickListener( new PlayClickListener( SMTweenPlayerControlBar.this ) );
	}

	@Override
	protected void bindCurrentTimeText()
	{
		currentTimeText = (TextView) controlBarView.findViewById( ViewIds.txtCurrentTime );
	}

	@Override
	public void setPlayEnabled( boolean enabled )
	{
		// After the base update, the icon is reset from playing, so enabling or disabling never
		// leaves a stale play or pause image.
		super.setPlayEnabled( enabled );

		if ( playing )
		{
			showPauseIcon();
		}
		else
		{
			showPlayIcon();
		}
	}

	/**
	 * Empty: in this class, playButton's visibility changes only through the show icon methods, so
	 * the call in onCreateView has no effect here.
	 */
	@Override
	public void setPlayButtonVisible( boolean visible )
	{
	}

	@Override
	public void showPlayIcon()
	{
		playButton.setVisibility( View.VISIBLE );
		playPauseButton.setImageResource( DrawableResources.play_ctrl_play );
	}

	@Override
	public void showPauseIcon()
	{
		playButton.setVisibility( View.INVISIBLE );
		playPauseButton.setImageResource( DrawableResources.play_ctrl_pause );
	}

	@Override
	public void showReplayIcon()
	{
		playButton.setVisibility( View.VISIBLE );
		playPauseButton.setImageResource( DrawableResources.play_ctrl_replay );
	}

	@Override
	protected void updateTimeLabels()
	{
		currentTimeText.setText( formatTime( position ) );
		// The total label shows the end of timeRange, formatted the same way as the current
		// position.
		totalTimeText.setText( formatTime( timeRange.getEnd() ) );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// playPauseButton and controlBarView are read below, after the base onCreateView returns.
		super.onCreateView( inflater, container, savedInstanceState );

		setPlayButtonVisible( false );

		playPauseButton.setOnClickListener( new PlayerControlBarClickListener( SMTweenPlayerControlBar.this ) );

		ImageView muteVolumeButton = (ImageView) controlBarView.findViewById( ViewIds.muteVolumeButton );
		muteVolumeButton.setOnClickListener( new VolumeDownListener( SMTweenPlayerControlBar.this ) );

		ImageView maxVolumeButton = (ImageView) controlBarView.findViewById( ViewIds.maxVolumeButton );
		maxVolumeButton.setOnClickListener( new VolumeMaxListener( SMTweenPlayerControlBar.this ) );

		controlBarView.setOnTouchListener( new ControlBarTouchListener( SMTweenPlayerControlBar.this ) );

		return controlBarView;
	}
}
