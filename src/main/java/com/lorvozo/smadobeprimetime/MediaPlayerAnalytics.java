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
	
	public void endSession() {
		OmnitureTrackingHelper.endSession(title);
	}

};
