/*
 * Click handler that asks the episode fragment's host, through its EpisodeActions callback, to
 * show every episode.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class AllEpisodesListener implements View.OnClickListener {

    private final EpisodeFragment fragment;

    AllEpisodesListener(EpisodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.showAllEpisodes();
    }

}
