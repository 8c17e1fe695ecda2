package com.lorvozo.smadobeprimetime.metrics;

import com.adobe.mediacore.MediaPlayer;

/**
 * Builds the monitors attached to a player; each must be stopped before the player is released.
 */
public final class MetricsFactory {
	private MetricsFactory() {
	}

	public static AdMonitor createAdMonitor(boolean enabled, MediaPlayer player) {
		return new AdMonitor(enabled, player);
	}

	public static PlaybackErrorCodes createErrorMonitor(MediaPlayer player) {
		return new PlaybackErrorCodes(player);
	}
}
