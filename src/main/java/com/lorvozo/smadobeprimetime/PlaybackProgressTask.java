/*
 * A Runnable that refreshes the host's control bar from the player. While the player is playing,
 * it stores positive local times as the resume position and updates the shown position. For live
 * streams it also reports the title on the first run and every 60th run after that. Unless
 * playback is complete, it updates the buffered range, and for live items it rebuilds timeline
 * markers.
 */
package com.lorvozo.smadobeprimetime;

import com.adobe.mediacore.MediaPlayer;

class PlaybackProgressTask implements Runnable {
    final UiMessageBridge owner;

    PlaybackProgressTask(final UiMessageBridge owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.host.controlBar != null && owner.host.player != null) {
            if (owner.host.lastKnownStatus == MediaPlayer.PlayerState.PLAYING) {
                final long localTime = owner.host.player.getLocalTime();
                // A zero or negative local time is skipped so it doesn't overwrite the last saved
                // resume position.
                if (localTime > 0L) {
                    owner.host.resumePosition = localTime;
                }
                owner.host.controlBar.updatePosition(owner.host.player.getCurrentTime());
                // For live streams, report to analytics once every 60 ticks
                if (owner.host.isLive && owner.host.lastPosition++ % 60L == 0L) {
                    owner.host.analytics.trackTitle(owner.host.analyticsTitle);
                }
            }
            if (owner.host.lastKnownStatus != MediaPlayer.PlayerState.COMPLETE) {
                owner.host.controlBar.updateAvailableRange(owner.host.player.getBufferedRange());
                // The current item can be null, so it is checked before isLive is read.
                if (owner.host.player.getCurrentItem() != null && owner.host.player.getCurrentItem().isLive()) {
                    owner.host.controlBar.rebuildMarkers(owner.host.player.getTimeline());
                    owner.host.trackTimelineMarkers();
                }
            }
        }
    }
}
