/*
 * Host-activity hooks the episode screen needs for playing, listing and series lookup.
 */
package com.lorvozo.smtemplateapptween.fragments;

import com.lorvozo.smlib.model.SMEpisode;

public interface EpisodeActions {

    void playEpisode(SMEpisode episode);

    void showAllEpisodes();

    String getSeriesId();

}
