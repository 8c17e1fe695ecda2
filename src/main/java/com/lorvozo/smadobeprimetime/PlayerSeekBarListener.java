/*
 * Handles user drags on the playback seek bar: a drag pauses playback, the time labels follow the
 * thumb, and on release it seeks and resumes. onStartTrackingTouch stops the bar following
 * playback, cancels the fade-out and saves whether playback was running, and onStopTrackingTouch
 * relies on that saved flag, so the two must run in that order.
 */
package com.lorvozo.smadobeprimetime;

import android.widget.SeekBar;

import com.lorvozo.smlib.cache.AppLog;

/**
 * The callback class of the internal seek bar.
 */
class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerControlBar controlBar;
    private boolean wasPlaying;

    PlayerSeekBarListener(PlayerControlBar playerControlBar) {
        this.controlBar = playerControlBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        AppLog.debug("[PMPDemoApp]::PlayerControlBar::SeekBar.OnSeekBarChangeListener#onProgressChanged", "New seek bar position: " + progress);
        if(fromUser) {
            // Progress runs from 0 to 1000, so with a 600000 ms duration the scale is 600 and
            // progress 250 shows 150000 ms; the setProgress calls from updatePosition arrive with
            // fromUser false and are skipped.
            this.controlBar.updatePosition((long) ( (float) progress * this.controlBar.progressScale ));
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


        AppLog.logInfo("[PMPDemoApp]::PlayerControlBar::SeekBar.OnSeekBarChangeListener#onStartTrackingTouch", "Seek bar activated.");
        // Clearing followPlayback keeps updatePosition from moving the thumb during the drag, and
        // stopFadeOutTimer(true) keeps the bar visible.
        this.controlBar.followPlayback = false;
        this.controlBar.stopFadeOutTimer(true);
        this.wasPlaying = this.controlBar.playing;
        if(this.controlBar.playing) {
            // Pauses as a seek bar pause rather than a key event, and keeps the play button
            // hidden.
            this.controlBar.pauseInternal(true, false, false);
        }


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


        AppLog.logInfo("[PMPDemoApp]::PlayerControlBar::SeekBar.OnSeekBarChangeListener#onStopTrackingTouch", "Seek bar de-activated.");
        this.controlBar.followPlayback = true;
        // The clamp keeps the offset within the duration if float rounding goes past it; the
        // target then adds the range's begin, so begin 10000 and offset 150000 seek to 160000.
        long timeOffset = Math.min(Math.round((float) seekBar.getProgress() * this.controlBar.progressScale), this.controlBar.timeRange.getDuration());
        this.controlBar.seekTo(timeOffset + this.controlBar.timeRange.getBegin());
        // Restarts the fade-out that onStartTrackingTouch cancelled.
        this.controlBar.scheduleFadeOut();
        if(this.wasPlaying) {
            this.controlBar.startPlayback(false);
        }


    }

}
