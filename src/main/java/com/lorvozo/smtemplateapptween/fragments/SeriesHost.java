/*
 * Implemented by the activity holding SeriesFragment; setSeriesId receives a tapped episode's
 * video id.
 */
package com.lorvozo.smtemplateapptween.fragments;

public interface SeriesHost {
    String getSeriesId();
    void setSeriesId(String seriesId);
}
