package com.lorvozo.smadobeprimetime;

import com.adobe.mediacore.MediaPlayer;
import com.lorvozo.smlib.analytics.AnalyticsTracker;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.SMAnalyticsTitle;

import java.util.List;

/**
 * Reports the player's position and length to the tracker in whole seconds.
 */
public class MediaPlayerAnalytics extends AnalyticsTracker {
	
	MediaPlayer player;
	private boolean inAdBreak;

	public MediaPlayerAnalytics(MediaPlayer _player, SMAnalyticsTitle _title) {
		title = _title;
		player = _player;
	}
	
	@Override
	public int getPosition() {
		long pos = player.getCurrentTime();
		// Milliseconds become whole seconds, truncated. For example, 90999 ms gives 90.
		int sec = (int)(pos/1000.0);
		return sec;
	}
	
	/**
	 * Tracks the given event list for the title.
	 */
	public void trackCuePoints(List eventList) {
		OmnitureTrackingHelper.trackTitleList(title, eventList);
	}

	@Override
	public int getLength() {
		// The duration is truncated the same way, so 5400500 ms reports 5400.
		int duration = (int)(player.getPlaybackRange().getDuration() / 1000.0);
		return duration;
	}
	
	/**
	 * Closes the title's media item.
	 */
	public void endSession() {
		OmnitureTrackingHelper.pauseTitle(title);
	}

	/**
	 * The player opened its title: the title's start hit.
	 */
	public void initialize() {
		onStart();
	}

	/**
	 * Describes the title to the media tracker before its item is opened.
	 */
	public void trackVideoLoad() {
		OmnitureTrackingHelper.viewTitle(title);
	}

	/**
	 * Content plays on from the current position. Player state changes during an ad break are
	 * not content playback, so they are not reported.
	 */
	public void trackPlay() {
		if (!inAdBreak) {
			OmnitureTrackingHelper.trackTitleTime(title, getPosition());
		}
	}

	/**
	 * Content stops at the current position.
	 */
	public void trackPause() {
		if (!inAdBreak) {
			OmnitureTrackingHelper.trackTitleValue(title, getPosition());
		}
	}

	/**
	 * Content plays again after a seek or an ad break.
	 */
	public void trackPlaybackStart() {
		trackPlay();
	}

	/**
	 * Content stops where the break starts.
	 */
	public void trackAdBreakStart() {
		trackPause();
		inAdBreak = true;
	}

	public void trackAdBreakComplete() {
		inAdBreak = false;
	}

	/**
	 * Content stops at its end, which completes the title.
	 */
	public void trackComplete() {
		onFinish();
		OmnitureTrackingHelper.completeTitle(title);
	}

};
