package com.lorvozo.smtemplateapptween.adapters;

import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;

/**
 * Callback interface for item clicks. Includes submit, dismiss, and refresh
 * callbacks as well.
 */
public interface ItemCallback {
    /**
     * Grid cells and list rows in the section adapters call the two selection methods.
     */
    void onEpisodeSelected(SMEpisode episode);
    void onSeriesSelected(Series series);
    void onSearchSubmitted(String query);
    void onDismiss();
    void onRefresh();
}
