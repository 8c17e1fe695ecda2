/*
 * Handles a series feed response. Non-empty JSON is loaded into the ContentCache, saved to the
 * SeriesData cache file and reported as success; an empty response is reported as failure.
 */
package com.lorvozo.smlib.cache;

import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

class EpisodeFetchCallback implements ConfigResponseListener {
    private final ContentCache seriesStore;
    private final EpisodesCallback listener;

    EpisodeFetchCallback(ContentCache seriesStore, EpisodesCallback listener) {
        this.seriesStore = seriesStore;
        this.listener = listener;
    }

    @Override
    public void onResponse(String json) {
        if (!json.isEmpty()) {
            seriesStore.loadEpisodes(json);
            FileCache.writeFile("SeriesData", json);
            AppLog.debug("SMFeedFetchHelper", "fetchEpisodes: cache populated");
            listener.onComplete(true);
        } else {
            listener.onComplete(false);
        }

        // Runs after either outcome, so this callback is removed from the store whether or not the
        // response was usable.
        seriesStore.removeListener(this);
    }
}
