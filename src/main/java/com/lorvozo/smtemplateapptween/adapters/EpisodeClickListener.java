/*
 * Forwards a click on an episode row to the list adapter's callback, passing the episode captured
 * when getView built this listener.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.view.View;

import com.lorvozo.smlib.model.SMEpisode;

class EpisodeClickListener implements View.OnClickListener {
    final EpisodeListAdapter adapter;
    private final SMEpisode episode;

    EpisodeClickListener(EpisodeListAdapter adapter, SMEpisode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {
        // The callback is read from the adapter at click time, so it is the adapter's current
        // callback.
        adapter.callback.onEpisodeSelected(this.episode);
    }
}
