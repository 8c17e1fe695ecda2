/*
 * On click, hands the current episode to the host's playEpisode, the same call the play icon
 * makes; the episode may be null.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class LoginToWatchListener implements View.OnClickListener {

    private final EpisodeFragment fragment;

    LoginToWatchListener(EpisodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.callback.playEpisode(fragment.episode);

    }

}
