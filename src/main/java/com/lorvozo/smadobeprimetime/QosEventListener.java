/*
 * Relays quality-of-service callbacks from the MediaPlayer to BasePlayerFragment. Buffer start and
 * buffer complete post playback and seek-update work, and load info is only logged. Failed
 * operations are formatted into one message and reported as a buffer error. Seek start sets
 * qosEnabled. Seek complete updates the position, reconciles pause and analytics, and clears
 * qosEnabled and qosReady.
 */
package com.lorvozo.smadobeprimetime;

import com.adobe.mediacore.MediaPlayer;
import com.adobe.mediacore.MediaPlayerNotification;
import com.adobe.mediacore.metadata.Metadata;
import com.adobe.mediacore.qos.LoadInfo;
import com.lorvozo.smlib.cache.AppLog;

import java.util.Set;

class QosEventListener implements MediaPlayer.QOSEventListener {
	final BasePlayerFragment owner;

	QosEventListener(final BasePlayerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onBufferComplete() {
		AppLog.logInfo(
				String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag))
						.concat("::MediaPlayer.QOSEventListener#onBufferComplete()"),
				"Buffering complete.");
		owner.postSeekUpdate();
	}

	@Override
	public void onBufferStart() {
		AppLog.logInfo(
				String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag))
						.concat("::MediaPlayer.QOSEventListener#onBufferStart()"),
				"Buffering started.");
		owner.postStartPlayback();
	}

	@Override
	public void onLoadInfo(final LoadInfo loadInfo) {
		AppLog.logInfo(
				String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag))
						.concat("::MediaPlayer.QOSEventListener#onLoadInfo()"),
				"Url: " + loadInfo.getFragmentUrl() + ", size: " + loadInfo.getFragmentSize()
						+ " bytes, download duration: " + loadInfo.getDownloadDuration() + "ms");
	}

	@Override
	public void onOperationFailed(final MediaPlayerNotification.Warning notification) {
		// The message starts with the top-level code and description; each inner notification and
		// its metadata pairs are appended directly after, following the inner chain until it ends.
		final StringBuffer buffer = new StringBuffer("Player operation failed: ");
		buffer.append(notification.getCode()).append(" - ").append(notification.getDescription());
		for (MediaPlayerNotification nextNotification =
				notification.getInnerNotification(); nextNotification != null; nextNotification =
						nextNotification.getInnerNotification()) {
			buffer.append(nextNotification.getCode()).append(" - ")
					.append(nextNotification.getDescription());
			final Metadata metadata = nextNotification.getMetadata();
			if (metadata != null) {
				// The metadata key set is used as Strings, and each value is fetched by its key.
				for (final String key : (Set<String>) metadata.keySet()) {
					buffer.append(" - ").append(key).append(": ").append(metadata.getValue(key));
				}
			}
		}
		final String message = buffer.toString();
		AppLog.logWarning(
				String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag))
						.concat("::MediaPlayer.ErrorEventListener#onOperationFailed()"),
				message);
		owner.reportBufferError(message);
	}

	@Override
	public void onSeekComplete(final long position) {
		// An overlay shown without timeline markers is dismissed by a silent pause and the flag is
		// cleared.
		if (owner.overlayShown && !owner.hasTimelineMarkers) {
			owner.controlBar.pauseSilently(false);
			owner.overlayShown = false;
		}
		AppLog.logInfo(
				String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag))
						.concat("::MediaPlayer.QOSEventListener#onSeekComplete()"),
				"Seek complete at position: " + position + ".");
		owner.controlBar.updatePosition(position);
		// Posts the playback task only when the seek landed exactly on the end of the playback
		// range and the player reports COMPLETE.
		if (position == owner.player.getPlaybackRange().getEnd()
				&& owner.player.getStatus() == MediaPlayer.PlayerState.COMPLETE) {
			owner.postPlaybackTask();
		}
		// A paused player stays paused silently; otherwise playback start is tracked, but not
		// while an ad plays.
		if (owner.player.getStatus() == MediaPlayer.PlayerState.PAUSED) {
			owner.controlBar.pauseSilently(false);
		} else if (!owner.adPlaying) {
			owner.analytics.trackPlaybackStart();
			AppLog.logInfo(
					String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag))
							.concat("onSeekComplete"),
					String.valueOf(String.valueOf(owner.qosEnabled))
							.concat("Playback started.at localPosition:")
							.concat(String.valueOf(owner.player.getLocalTime())));
		}
		// Both flags are cleared after every completed seek; qosEnabled is set again by the next
		// onSeekStart.
		owner.qosEnabled = false;
		owner.qosReady = false;
	}

	@Override
	public void onSeekStart() {
		AppLog.logInfo(
				String.valueOf(String.valueOf(((BasePlayerFragment) owner).logTag))
						.concat("::MediaPlayer.QOSEventListener#onSeekStart()"),
				"Seek starting.");
		owner.qosEnabled = true;
	}
}
