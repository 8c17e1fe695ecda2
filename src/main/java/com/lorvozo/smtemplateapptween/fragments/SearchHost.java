/*
 * Implemented by the activity holding SearchResultsFragment, which supplies the query and opens
 * chosen items.
 */
package com.lorvozo.smtemplateapptween.fragments;

import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;

public interface SearchHost {
    void openSeries(Series series);
    void openEpisode(SMEpisode episode);
    String getQuery();
}
