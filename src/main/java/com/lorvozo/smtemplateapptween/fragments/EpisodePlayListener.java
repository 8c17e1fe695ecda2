/*
 * Passes the fragment's current episode to the host's playEpisode on click; the episode may still
 * be null if none was bound.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class EpisodePlayListener implements View.OnClickListener {

    private final EpisodeFragment fragment;

    EpisodePlayListener(EpisodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.callback.playEpisode(fragment.episode);

    }
}
