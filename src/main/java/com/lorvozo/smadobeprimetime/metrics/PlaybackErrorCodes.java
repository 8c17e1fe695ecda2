package com.lorvozo.smadobeprimetime.metrics;

import android.os.Handler;
import android.os.Looper;

import com.adobe.mediacore.MediaPlayer;
import com.adobe.mediacore.MediaPlayerNotification;
import com.adobe.mediacore.qos.LoadInfo;
import com.lorvozo.smlib.cache.AppLog;

/**
 * Playback error monitor: watches the player's buffering. A stall that lasts STALL_TIMEOUT ms asks
 * the listener to load the stream again; after MAX_REFRESHES such reloads without buffering ever
 * completing, it reports the STALLED error instead. A completed buffering starts the count over.
 */
public class PlaybackErrorCodes implements MediaPlayer.QOSEventListener {
	public static final long STALLED = 1;
	static final long STALL_TIMEOUT = 30000;
	static final int MAX_REFRESHES = 2;
	private static final String TAG = "PlaybackErrorMonitor";

	private final MediaPlayer player;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MetricsListener listener;
	private int stalls;

	private final Runnable stallCheck = new Runnable() {
		@Override
		public void run() {
			onStalled();
		}
	};

	PlaybackErrorCodes(MediaPlayer player) {
		this.player = player;
		player.addEventListener(MediaPlayer.Event.QOS, this);
	}

	public void setListener(MetricsListener listener) {
		this.listener = listener;
	}

	/**
	 * Stops watching; nothing more reaches the listener.
	 */
	public void stop() {
		handler.removeCallbacks(stallCheck);
		player.removeEventListener(MediaPlayer.Event.QOS, this);
		listener = null;
	}

	private void onStalled() {
		stalls++;
		AppLog.logWarning(TAG, "Playback stalled for " + STALL_TIMEOUT + " ms (" + stalls + ").");
		if (listener == null) {
			return;
		}
		if (stalls <= MAX_REFRESHES) {
			listener.refreshPlayer();
		} else {
			listener.playSource(STALLED, stalls, "");
		}
	}

	@Override
	public void onBufferStart() {
		handler.removeCallbacks(stallCheck);
		handler.postDelayed(stallCheck, STALL_TIMEOUT);
	}

	@Override
	public void onBufferComplete() {
		handler.removeCallbacks(stallCheck);
		stalls = 0;
	}

	@Override
	public void onLoadInfo(LoadInfo loadInfo) {
	}

	@Override
	public void onOperationFailed(MediaPlayerNotification.Warning warning) {
	}

	@Override
	public void onSeekComplete(long position) {
	}

	@Override
	public void onSeekStart() {
	}
}
