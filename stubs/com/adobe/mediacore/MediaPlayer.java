/*
 * Stand-in for Adobe Primetime's MediaPlayer interface: the player's state machine, its three
 * listener families and the controls the app calls. DefaultMediaPlayer implements it.
 * Times are milliseconds; every listener call arrives on the main thread.
 */
package com.adobe.mediacore;

import com.adobe.mediacore.metadata.TimedMetadata;
import com.adobe.mediacore.qos.LoadInfo;
import com.adobe.mediacore.timeline.Timeline;
import com.adobe.mediacore.timeline.advertising.Ad;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdClick;
import com.adobe.mediacore.utils.TimeRange;

public interface MediaPlayer {

    enum Event {
        PLAYBACK, AD_PLAYBACK, QOS
    }

    enum PlayerState {
        IDLE, INITIALIZED, PREPARING, PREPARED, READY, PLAYING, PAUSED, SUSPENDED, COMPLETE, ERROR, RELEASED
    }

    /** Common type of the listeners registered for an Event. */
    interface EventListener {
    }

    /** Registered for Event.PLAYBACK. */
    interface PlaybackEventListener extends EventListener {
        void onPlayComplete();

        void onRatePlaying(float rate);

        void onRateSelected(float rate);

        void onReplaceMediaPlayerItem();

        void onSizeAvailable(long height, long width);

        /** notification is set for ERROR and null otherwise. */
        void onStateChanged(PlayerState state, MediaPlayerNotification notification);

        void onPlayStart();

        void onPrepared();

        void onTimedMetadata(TimedMetadata timedMetadata);

        void onTimelineUpdated();

        void onUpdated();
    }

    /** Registered for Event.AD_PLAYBACK. */
    interface AdPlaybackEventListener extends EventListener {
        void onAdBreakComplete(AdBreak adBreak);

        void onAdBreakSkipped(AdBreak adBreak);

        void onAdBreakStart(AdBreak adBreak);

        void onAdClick(AdBreak adBreak, Ad ad, AdClick adClick);

        void onAdComplete(AdBreak adBreak, Ad ad);

        /** progress is a percentage of the ad, 0 to 100. */
        void onAdProgress(AdBreak adBreak, Ad ad, int progress);

        void onAdStart(AdBreak adBreak, Ad ad);
    }

    /** Registered for Event.QOS. */
    interface QOSEventListener extends EventListener {
        void onBufferComplete();

        void onBufferStart();

        void onLoadInfo(LoadInfo loadInfo);

        void onOperationFailed(MediaPlayerNotification.Warning warning);

        void onSeekComplete(long position);

        void onSeekStart();
    }

    void addEventListener(Event event, EventListener listener);

    void removeEventListener(Event event, EventListener listener);

    void registerAdClientFactory(AdvertisingFactory factory);

    MediaPlayerView getView();

    /** Null until replaceCurrentItem is called, and again after reset. */
    MediaPlayerItem getCurrentItem();

    PlayerState getStatus();

    long getCurrentTime();

    long getLocalTime();

    long convertToLocalTime(long time);

    TimeRange getPlaybackRange();

    /** Null while nothing is loaded. */
    TimeRange getBufferedRange();

    /** Null until the item is prepared. */
    Timeline getTimeline();

    void replaceCurrentItem(MediaResource resource);

    void prepareToPlay();

    void play();

    void pause();

    void seek(long position);

    void seekToLocalTime(long position);

    void reset();

    void release();

    void setABRControlParameters(ABRControlParameters parameters);

    void setBufferControlParameters(BufferControlParameters parameters);
}
