/*
 * Receives an episode whenever the playback history adds or removes it.
 */
package com.lorvozo.smlib.model;

public interface HistoryListener {

    void onEpisodeAdded(SMEpisode episode);

    void onEpisodeRemoved(SMEpisode episode);
}
