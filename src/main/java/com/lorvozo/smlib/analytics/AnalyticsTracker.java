/*
 * Forwards playback lifecycle events to OmnitureTrackingHelper. Each event carries the analytics
 * title held in the title field and, where relevant, the position or length that the concrete
 * subclass supplies through getPosition and getLength. Subclasses set the title and call these
 * hooks as the player starts, pauses, resumes, buffers, seeks, progresses, finishes, fails or
 * stops. onStop also passes a held session id to AppResources.
 */
package com.lorvozo.smlib.analytics;

import android.media.MediaPlayer;
import android.os.Build;

import com.lorvozo.smlib.cache.AppResources;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.SMAnalyticsTitle;
import com.lorvozo.smlib.playback.PlaybackInfo;

/**
 * Shared base class that handles common analytics tracking
 */
public abstract class AnalyticsTracker implements PlaybackInfo {
    protected SMAnalyticsTitle title;
    /**
     * -1 means no session is held; onStop acts only on values above zero.
     */
    private int sessionId = -1;

    /**
     * Handle MediaPlayer playback error events.
     */
    public void onPlaybackEvent(int what, int extra) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Only the timeout and server-died codes are reported; any other code, and the extra
            // value, are ignored.
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    OmnitureTrackingHelper.trackTimeout();
                    break;
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    OmnitureTrackingHelper.trackServerDied();
                    break;
            }
        } else {
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    OmnitureTrackingHelper.trackTimeout();
                    break;
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    OmnitureTrackingHelper.trackServerDied();
                    break;
            }
        }
    }

    /**
     * Track the given title at the current playback position
     */
    public void trackTitle(SMAnalyticsTitle title) {
        // Uses the argument, not the title field, so a caller can report a different title from
        // the one this tracker holds.
        OmnitureTrackingHelper.trackTitleTime(title, getPosition());
    }

    /**
     * Track a screen label for the current analytics title
     */
    public void trackScreen(String name) {
        OmnitureTrackingHelper.trackTitleLabel(title, name);
    }

    public void onStart() {
        // Only onStart checks for a missing title; the other hooks pass the field on as it is.
        if (title != null) {
            OmnitureTrackingHelper.trackTitle(title);
        }
    }

    public void onResume() {
        OmnitureTrackingHelper.trackTitleValue(title, getPosition());
        OmnitureTrackingHelper.trackTitleTime(title, getPosition());
    }

    public void onPause() {
        OmnitureTrackingHelper.trackTitleValue(title, getPosition());
        OmnitureTrackingHelper.pauseTitle(title);
    }

    public void onStop() {
        OmnitureTrackingHelper.stopTitle(title);

        if (sessionId > 0) {
            AppResources.applyLayout(sessionId);
            // Resetting to -1 makes the call happen once, so a repeated onStop does not apply the
            // same id again.
            sessionId = -1;
        }
    }

    public void onBuffer() {
        OmnitureTrackingHelper.trackTitleValues(title, getLength(), getPosition());
    }

    public void onSeek() {
        OmnitureTrackingHelper.seekTitle(title, getPosition());
    }

    public void onError() {
        OmnitureTrackingHelper.onError();
    }

    public void onFinish() {
        OmnitureTrackingHelper.trackTitleValue(title, getPosition());
    }

    public void onProgress() {
        OmnitureTrackingHelper.trackTitleTime(title, getPosition());
    }
}
