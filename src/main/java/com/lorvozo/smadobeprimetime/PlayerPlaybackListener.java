/*
 * Handles the media player's playback events for the hosting player fragment. It reads and writes
 * the fragment's shared fields (status, retry count, duration, resume position, view size) and
 * drives its control bar, analytics and clock. State changes move the player forward: INITIALIZED
 * triggers prepareToPlay, PREPARED fills the control bar, and onPrepared sets up adaptive bitrate,
 * caption and audio tracks and the optional resume seek. Errors are reported, and for three native
 * codes the player is reset and retried up to five times before a dialog is shown. Completion
 * stops the clock, drops the item from video history and finishes the activity.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

import com.adobe.mediacore.ABRControlParameters;
import com.adobe.mediacore.MediaPlayer.PlaybackEventListener;
import com.adobe.mediacore.MediaPlayer.PlayerState;
import com.adobe.mediacore.MediaPlayerNotification;
import com.adobe.mediacore.info.AudioTrack;
import com.adobe.mediacore.info.ClosedCaptionsTrack;
import com.adobe.mediacore.metadata.TimedMetadata;
import com.lorvozo.smadobeprimetime.error.ErrorCodes;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.model.VideoHistoryCache;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.CrittercismUtil;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.templateapp.activity.R;

import java.util.List;

class PlayerPlaybackListener implements PlaybackEventListener {
	final BasePlayerFragment host;

	PlayerPlaybackListener(BasePlayerFragment h) {
		super();
		host = h;
	}
	
	/**
	 * The initial bitrate equals the configured minimum, so playback starts at the lowest allowed
	 * rate, and the aggressive policy lets it climb toward the configured maximum.
	 */
	private void configureAbr( )
	{
		final SharedConfig sconfig = SmApplication.getInstance().getSharedConfig();
		final int minBitRate = sconfig.getMinBitRate();
		int maxBitRate = sconfig.getMaxBitRate();
		
		AppLog.logInfoAlways(host.logTag, "debugBitrate ARBControl: init"+minBitRate+" min:"+minBitRate+" max:"+maxBitRate);
		//Setting max bitrate at runtime:
			ABRControlParameters controlParams = new ABRControlParameters(
				minBitRate, //initial bitrate
				minBitRate, //min bitrate
				maxBitRate, //maxBitrate
				ABRControlParameters.ABRPolicy.ABR_AGGRESSIVE);
			host.player.setABRControlParameters(controlParams);
	}
	
	@Override
	public void onPlayComplete() {
		long endTimeLocal = host.player.getCurrentTime();

        AppLog.logInfo(host.logTag + "::MediaPlayer.PlaybackEventListener#onPlayComplete()",
                "Time on playback complete [" + String.valueOf(endTimeLocal) + "].");

        // The media request is optional; when present it is unlocked here after being started in
        // onPrepared.
        if(host.mediaRequest != null) {
            host.mediaRequest.unlock();
        }

		host.analytics.trackComplete();	

		// finished items leave the video history
		VideoHistoryCache.getInstance().removeItem(host.contentId);
	}

	@Override
	public void onRatePlaying(float rate) {}

	@Override
	public void onRateSelected(float rate) {}

	@Override
	public void onReplaceMediaPlayerItem() {}

	@Override
	public void onSizeAvailable(long height, long width) {
		// The view is resized only when a dimension actually changes, so repeated reports of the
		// same size do nothing.
		if(width != host.viewWidth || height != host.viewHeight) {
			host.viewWidth = width;
			host.viewHeight = height;
			host.setPlayerViewSize(host.viewWidth, host.viewHeight);
		}
	}

	@Override
	public void onStateChanged(PlayerState playerState, MediaPlayerNotification error) {
        AppLog.logInfo(host.logTag + "::MediaPlayer.PlayerStateEventListener#onStateChanged()",
                   "Player state changed to [" + playerState + "]." + " from State: " + host.lastKnownStatus);
		// lastKnownStatus is updated before the switch, but currentStatus is updated only after
		// it, so inside the switch currentStatus still holds the previous state.
		host.lastKnownStatus = playerState;

		// FINISH PLAYING STREAM
		if (host.lastKnownStatus == PlayerState.COMPLETE)
			host.clock.stop();

		switch (playerState) {
			case INITIALIZED:
				host.player.prepareToPlay();
				break;
			case PREPARING:
				host.postStartPlayback();
				host.controlBar.onPreparing();
				break;

			case PREPARED:
				host.postSeekUpdate();

				if (host.player.getCurrentItem().isLive()) {
					host.controlBar.setSeekable(false);
				}

                if(host.bufferingSpinner != null && host.bufferingSpinner.getVisibility() != View.VISIBLE){
                    host.controlBar.showControls();
                }

				host.controlBar.setTimeRange(host.player.getPlaybackRange());
				host.controlBar.updatePosition(host.player.getCurrentTime());
				host.controlBar.setTimeline2(host.player.getTimeline());
				break;

			case PLAYING:
				// Play is tracked only when QoS is disabled and the fragment is visible.
				if (!host.qosEnabled && host.isVisible()) {
					host.analytics.trackPlay();
					AppLog.logInfo(host.logTag + "::MediaPlayer.PlayerStateEventListener#onStateChanged() Playing", "Playback started." + "at localPosition:" + host.player.getLocalTime());
				}
				// A state that reaches PLAYING clears the error retry counter, so each new failure
				// sequence gets a fresh budget of five retries.
				host.retryCount = 0;
				break;

			case PAUSED:
				// Uses the previous state to avoid counting a pause twice, for example PAUSED
				// followed by PAUSED, or PAUSED after SUSPENDED.
				if (host.currentStatus != PlayerState.PAUSED && host.currentStatus != PlayerState.SUSPENDED)
					host.analytics.trackPause();
				break;

			case COMPLETE:
				host.clock.release();
				// Stores the full duration as the resume position before the activity is closed.
				host.resumePosition = host.duration;
				host.getActivity().finish();
				break;

			case ERROR:
                AppLog.logError(host.logTag + "::MediaPlayer.PlayerStateEventListener#onStateChanged()", "Error: " + error + ".");

                host.analytics.onPlaybackEvent(100, -1);

				final String errorCodeString = error.getMetadata().getValue("NATIVE_ERROR_CODE");
				// Becomes -1 when the native code is missing or empty, which matches none of the
				// retryable codes.
				final long errorCode = errorCodeString != null && errorCodeString.length() != 0 ? Long.valueOf( errorCodeString) : -1;

				String errorString = error.toString();
				final String errorName = error.getMetadata().getValue("NATIVE_ERROR_NAME");
				// The detailed string replaces the default only when both the native code and the
				// native name are present.
				if( errorCodeString != null && errorCodeString.length() != 0 && errorName != null )
					errorString = error.getCode() + "nativeErrorName:"+errorName + " nativeErrorCode:" + errorCodeString;
				CrittercismUtil.leaveBreadcrumb(String.format("%s:%s", host.analyticsTitle.getSeriesName(), host.analyticsTitle.getTitle()));
				CrittercismUtil.logError(errorCodeString, errorString);

				host.analytics.trackScreen(errorString);

				final String errorDebugInfo = host.analyticsTitle.getSeriesName()+":"+host.analyticsTitle.getSeason() + ":" +host.analyticsTitle.getTitle();
				boolean retryEnabled = false;
				// Only native codes 5, 33 and 43 lead to a retry; every other code goes straight
				// to the general error dialog.
				if( errorCode == 5 || errorCode == 33 || errorCode == 43 )
					retryEnabled = true;
				// For retryable errors the reported name carries the current retry count as a
				// suffix, so name "X" on the third attempt (retryCount 2) is sent as "X2".
				Utility.sendErrorReport( (retryEnabled?(errorName+host.retryCount):errorName), errorCodeString, errorDebugInfo,  error.getMetadata().getValue("DESCRIPTION") );
				// Ad errors also skip the retry path and leave retryCount unchanged.
				final boolean isAd = ErrorCodes.isAdError(errorCode);

				// ad errors show no dialog
				if( !isAd ) {

					String errorMessage = host.getActivity().getString( R.string.video_error_platform_general );
					if(retryEnabled){
						// Trace: the counter goes 0 to 5 across five resets, and the sixth failure
						// (retryCount 5) shows the not-found dialog and resets the counter.
						if( host.retryCount > 5 - 1){
							errorMessage = host.getActivity().getString(R.string.video_error_file_not_found);
							host.showErrorDialog(errorMessage, false);
							host.retryCount = 0;
							// Leaves the switch early, but currentStatus is still set after it.
							break;
						}

						host.retryCount++;
						try {
							// Waits half a second on the calling thread before resetting; an
							// interrupt is swallowed and the reset still happens.
							Thread.sleep(500);
						}catch( Exception e) {

						}
						host.resetPlayer();

						AppLog.logInfoAlways( host.logTag, "debug retry:" + host.retryCount );

					} else {
						// A non-retryable error clears the counter so that later retryable errors
						// start from zero.
						host.retryCount = 0;
						host.showErrorDialog(errorMessage, false);
					}
				}
				break;
		}

		host.currentStatus = playerState;
	}

	@Override
	public void onPlayStart() {
        AppLog.logInfo(host.logTag + "::MediaPlayer.PlaybackEventListener#onPlayStart()", "Playback started." + " at localPosition:" + host.player.getLocalTime() + " playerStatus:" + host.player.getStatus());
		// Duration comes from the playback range and is converted to local time for the host.
		host.duration = host.convertToLocalTime(host.player.getPlaybackRange().getDuration());
		host.runLastIgnoredCommand();

		// If the buffering spinner is still showing when playback starts, a seek update is posted.
		if (host.bufferingSpinner != null && host.bufferingSpinner.getVisibility() == View.VISIBLE) { host.postSeekUpdate(); }
		
		// These flags are set only if the player already reports PLAYING when this callback runs.
		if(host.player.getStatus() == PlayerState.PLAYING) {
			host.playerReady = true;
			host.userPaused = true;
		}
	}

	@Override
	public void onPrepared() {

        // Starts the optional media request that onPlayComplete later unlocks.
        if(host.mediaRequest != null){
            host.mediaRequest.start();
        }

		host.onPlaybackStarted( host.mediaUrl, host.contentId, host.analyticsTitle, host.resumePosition, host.getTimelineMarkers(), host.player );

        host.analytics.onBuffer();
		AppLog.logInfo(host.logTag + "::MediaPlayer.PlaybackEventListener#onPrepared()", "Media prepared." + " isRestored: " + host.startOver);
		host.isPlaying = true;
		host.runLastIgnoredCommand();

		host.logProfileBitrates();

		// Bitrate limits are applied after the available profile bitrates have been logged.
		configureAbr();

		// test for protected stream
		if(host.player.getCurrentItem().isProtected()) {
            AppLog.logInfo(host.logTag + "::MediaPlayer.PlaybackEventListener#onPrepared()", "Stream is protected.");
		} else {
            AppLog.logInfo(host.logTag + "::MediaPlayer.PlaybackEventListener#onPrepared()", "Stream is NOT protected.");
		}

		// log the selected audio track
        AppLog.logInfo(host.logTag, "Initial audio track [" + host.player.getCurrentItem().getSelectedAudioTrack() + "].");

		final List<ClosedCaptionsTrack> cctracks = host.player.getCurrentItem().getClosedCaptionsTracks();
		// Every track whose name equals closedCaptionType is selected in turn, so if several
		// match, the last one stays selected.
		for (int i = 0; i < cctracks.size(); i++) {
			final ClosedCaptionsTrack track = cctracks.get(i);
			//selection on default one
			if(track.getName().equals(host.closedCaptionType)) {
				host.player.getCurrentItem().selectClosedCaptionsTrack(track);
			}

        }

		// Falls back to the first listed audio track when none is selected, so an audio track is
		// always explicitly selected.
		AudioTrack audioTrack = host.player.getCurrentItem().getSelectedAudioTrack();
		if( audioTrack == null)
			audioTrack = host.player.getCurrentItem().getAudioTracks().get(0);
		host.player.getCurrentItem().selectAudioTrack(audioTrack);

		if (!host.startOver && !host.overlayShown) {
		}

		host.controlBar.onMediaPrepared();


		if(host.startOver) {

			AppLog.debug(host.logTag + "MediaPlayer.PlayerStateEventListener#onStateChanged", "Initial seek to location: " + host.resumePosition);
			// The resume seek happens only on start-over with a positive position; qosReady is
			// cleared first.
			if(host.resumePosition > 0){
				// Reset QOS variable
				host.qosReady = false;

				// Seek to this point.
				host.player.seekToLocalTime(host.resumePosition);
			}
		}
	}


	@Override
	public void onTimedMetadata(TimedMetadata timedMetadata) {
        // Timed metadata is only logged, at warning level; nothing else acts on it.
        AppLog.logWarning(host.logTag + "#onTimedMetadata", "New timed metadata." +
                " Name " + timedMetadata.getName() +
                ", time " + timedMetadata.getTime() +
                ", id " + timedMetadata.getId() +
                ", metadata " + timedMetadata.getMetadata() + ".");
	}

	@Override
	public void onTimelineUpdated() {
		AppLog.logInfo(host.logTag + "::MediaPlayer.PlayerStateEventListener#onTimelineUpdated()", "Media player timeline has updated." + host.player.getStatus());
		host.controlBar.setTimeline2(host.player.getTimeline());
		
		// Markers are tracked only while userPaused is false and the player is PREPARED or
		// PLAYING; onPlayStart sets userPaused once playback is already PLAYING, which turns this
		// off.
		if(!host.userPaused && (host.player.getStatus() == PlayerState.PREPARED || host.player.getStatus() == PlayerState.PLAYING)) {
			host.trackTimelineMarkers();
		}
	}

	@Override
	public void onUpdated() {
		AppLog.logInfo(host.logTag + "::MediaPlayer.PlaybackEventListener#onUpdated()", "Media refreshed.");
		// Refreshes both the playback range and the timeline, because a media refresh can change
		// either.
		host.controlBar.setTimeRange(host.player.getPlaybackRange());
		host.controlBar.setTimeline2(host.player.getTimeline());
	}

}
