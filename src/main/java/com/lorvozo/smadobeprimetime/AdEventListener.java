/*
 * Applies ad playback events from the MediaPlayer to the owning BasePlayerFragment. When a break
 * starts, it disables the controls and starts break analytics. Each ad start shows the ad info
 * panel and decides whether the click button appears. Each progress event updates the break-wide
 * progress bar and the remaining-seconds label. When the break completes, it re-enables the
 * controls, resumes playback tracking and may seek to a pending start position. Progress across
 * several ads in one break is stitched together through accumulatedDuration, which is reset at
 * break start and grows as each ad completes.
 */
package com.lorvozo.smadobeprimetime;

import android.content.Intent;
import android.net.Uri;

import com.adobe.mediacore.MediaPlayer;
import com.adobe.mediacore.timeline.advertising.Ad;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdClick;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;

class AdEventListener implements MediaPlayer.AdPlaybackEventListener {
	/**
	 * Sum of the durations of ads already finished in the current break; it lets progress for a
	 * later ad include the time of earlier ones.
	 */
	long accumulatedDuration;
	final BasePlayerFragment owner;

	AdEventListener(final BasePlayerFragment owner) {
		this.owner = owner;
		accumulatedDuration = 0L;
	}

	@Override
	public void onAdBreakComplete(final AdBreak adBreak) {
		owner.adPlaying = false;
		AppLog.logInfo(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdBreakComplete()"),
				"Ad break complete.");
		owner.setControlsEnabled(true);
		owner.adInfoFragment.hideContainer();
		owner.analytics.trackAdBreakComplete();
		owner.analytics.trackPlaybackStart();
		// A shown overlay is consumed here and turned into a pause request; without it the
		// controls are simply shown again.
		if (owner.overlayShown) {
			owner.overlayShown = false;
			owner.controlBar.onPauseRequested();
		} else {
			owner.controlBar.showControls();
		}
		// A pending start position is applied once, only as a forward seek, and then cleared so
		// later breaks do not seek again.
		if (owner.startPosition > 0L) {
			if (owner.player.getCurrentTime() < owner.startPosition) {
				owner.player.seek(owner.startPosition);
			}
			owner.startPosition = 0L;
		}
	}

	@Override
	public void onAdBreakSkipped(final AdBreak adBreak) {
	}

	@Override
	public void onAdBreakStart(final AdBreak adBreak) {
		owner.adPlaying = true;
		accumulatedDuration = 0L;
		AppLog.logInfo(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdBreakStart()"),
				"Ad break start.");
		owner.setControlsEnabled(false);
		owner.analytics.trackAdBreakStart();
	}

	@Override
	public void onAdClick(final AdBreak adBreak, final Ad ad, final AdClick playerClick) {
		AppLog.logInfo(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdClick()"),
				"AdClick " + playerClick.toString() + " for Ad id = " + ad.getId());
		final String url = playerClick.getUrl();
		// A null, empty or whitespace-only URL is logged and ignored, so no VIEW intent is built.
		if (url == null || url.trim().equals("")) {
			AppLog.logWarning(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdClick()"),
					"URL for clickable ads is invalid");
			return;
		}
		final Uri uri = Uri.parse(url);
		final Intent browserIntent = new Intent("android.intent.action.VIEW", uri);
		try {
			owner.startActivity(browserIntent);
			// The pause timestamp is only recorded after the activity started without throwing.
			owner.pauseTimestamp = System.currentTimeMillis();
		} catch (final Exception ex) {
			final String logTag = String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag));
			final String string = "::MediaPlayer.AdPlaybackEventListener#onAdClick()";
			final String logMessage = "An error occuredwhile opening the narive browser";
			AppLog.logWarning(logTag + string, logMessage);
		}
	}

	@Override
	public void onAdComplete(final AdBreak adBreak, final Ad ad) {
		AppLog.logInfo(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdComplete()"),
				"Ad playback complete: " + ad.getId());
		// Adds this ad's length so the next ad's progress is offset by it.
		accumulatedDuration += ad.getDuration();
	}

	@Override
	public void onAdProgress(final AdBreak adBreak, final Ad ad, final int progress) {
		// Elapsed time in the current ad, derived from its percentage; for example, a duration of
		// 30000 at progress 50 gives 15000.
		final long n = ad.getDuration() * progress / 100L;
		owner.savedAdPosition = n;
		// Break-wide percentage, truncated. With accumulatedDuration 30000, n 15000 and a break of
		// 60000, this is 45000*100/60000 = 75. A break duration of zero would make this long
		// division throw.
		final int n2 = ((int) ((n + accumulatedDuration) * 100L / adBreak.getDuration()));
		// Keeps the controls disabled while an ad plays, unless the player is paused or play is
		// already disabled.
		if (owner.controlBar.isPlayEnabled() && owner.lastKnownStatus != MediaPlayer.PlayerState.PAUSED) {
			owner.setControlsEnabled(false);
		}
		owner.adInfoFragment.setAdProgress(n2);
		// For the same example, (100-75)*60000/100000 = 15 gives the label "15s"; integer division
		// drops fractions.
		owner.adInfoFragment.setRemainingText(String.valueOf(String.valueOf((100 - n2) * adBreak.getDuration() / 100000L)).concat("s"));
		AppLog.logInfo(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdProgress()"),
				"Ad playback progress: " + progress + "% for ad: " + ad.getId());
	}

	@Override
	public void onAdStart(final AdBreak adBreak, final Ad ad) {
		owner.controlBar.hideControls();
		owner.adInfoFragment.showContainer();
		// A null ad is only logged; the container has already been shown and the click button
		// keeps its previous state.
		if (ad == null) {
			AppLog.logError(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdStart()"),
					"No ad to start.");
		} else {
			AppLog.logInfo(String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag)).concat("::MediaPlayer.AdPlaybackEventListener#onAdStart()"),
					"Ad playback start: id = " + ad.getId() + " url = " + ad.getPrimaryAsset().getMediaResource().getUrl() + " duration = "
							+ ad.getDuration());
			// The click URL is compared case-insensitively with a configured ignore URL; a null
			// click URL counts as not matching.
			final String adClickUrl = ad.getPrimaryAsset().getAdClick().getUrl();
			final String targetAdClickurl = SmApplication.getInstance().getSharedConfig().getAuditudeIgnoreClickThroughUrl();
			final boolean equalsIgnoreCase;
			if (adClickUrl != null) {
				equalsIgnoreCase = adClickUrl.equalsIgnoreCase(targetAdClickurl);
			} else {
				equalsIgnoreCase = false;
			}
			// The button appears only if the URL isn't the ignored one, playback is supported and
			// the ad is clickable.
			if (!equalsIgnoreCase && owner.isPlaybackSupported() && ad.isClickable()) {
				owner.adInfoFragment.showClickButton();
			} else {
				owner.adInfoFragment.hideClickButton();
			}
		}
	}
}
