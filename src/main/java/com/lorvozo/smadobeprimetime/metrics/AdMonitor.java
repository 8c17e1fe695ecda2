/*
 * Counts a player's ad events for one playback and logs the totals once, on stop. The constructor
 * subscribes to ad playback events only when enabled, and stop unsubscribes and logs under the
 * same condition, so a disabled monitor logs nothing and its counters stay at zero. Each callback
 * updates only its own counter. Break completion, ad start and ad progress are received but not
 * counted.
 */
package com.lorvozo.smadobeprimetime.metrics;

import com.adobe.mediacore.MediaPlayer;
import com.adobe.mediacore.timeline.advertising.Ad;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdClick;
import com.lorvozo.smlib.cache.AppLog;

/**
 * Counts the ad breaks, ads, ad time and ad clicks of a playback, and logs the totals when
 * stopped. A disabled monitor does not listen to the player.
 */
public class AdMonitor implements MediaPlayer.AdPlaybackEventListener {
	private static final String TAG = "AdMonitor";

	private final MediaPlayer player;
	private final boolean enabled;
	private int breaksStarted;
	private int breaksSkipped;
	private int adsCompleted;
	private int clicks;
	private long adTime;

	AdMonitor(boolean enabled, MediaPlayer player) {
		this.enabled = enabled;
		this.player = player;
		if (enabled) {
			player.addEventListener(MediaPlayer.Event.AD_PLAYBACK, this);
		}
	}

	public void stop() {
		if (enabled) {
			player.removeEventListener(MediaPlayer.Event.AD_PLAYBACK, this);
			AppLog.logInfo(TAG, "Ad breaks: " + breaksStarted + " played, " + breaksSkipped + " skipped; ads: "
					+ adsCompleted + " completed, " + adTime + " ms; clicks: " + clicks + ".");
		}
	}

	@Override
	public void onAdBreakComplete(AdBreak adBreak) {
	}

	@Override
	public void onAdBreakSkipped(AdBreak adBreak) {
		breaksSkipped++;
	}

	@Override
	public void onAdBreakStart(AdBreak adBreak) {
		breaksStarted++;
	}

	@Override
	public void onAdClick(AdBreak adBreak, Ad ad, AdClick adClick) {
		clicks++;
	}

	@Override
	public void onAdComplete(AdBreak adBreak, Ad ad) {
		adsCompleted++;
		// Only completed ads add their duration, so an ad that never completes adds nothing to
		// adTime.
		adTime += ad.getDuration();
	}

	@Override
	public void onAdProgress(AdBreak adBreak, Ad ad, int progress) {
	}

	@Override
	public void onAdStart(AdBreak adBreak, Ad ad) {
	}
}
