/*
 * Holds one episode and the episode activity, and starts playback of that episode on the activity
 * each time it is run.
 */
package com.lorvozo.smtemplateapptween.activities;

import com.lorvozo.smlib.model.SMEpisode;

/**
 * Hands the given episode to the activity when run.
 */
class EpisodeLoadRunnable implements Runnable {
    final EpisodeActivity activity;
    private final SMEpisode episode;

    EpisodeLoadRunnable(EpisodeActivity activity, SMEpisode episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void run() {
        activity.startPlayback(episode);
    }
}
