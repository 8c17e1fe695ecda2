/*
 * Handles taps on search suggestions. A tap on the row at getMaxCount opens the full results for
 * the typed query. Any other row is read from the suggestion cursor as an episode or a series key
 * and opened through Navigator. The action view then collapses in every case.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.app.Activity;
import android.database.Cursor;
import android.view.MenuItem;
import android.widget.SearchView;

import com.lorvozo.smlib.search.ContentType;
import com.lorvozo.smlib.search.EpisodeKey;
import com.lorvozo.smlib.search.SeriesKey;
import com.lorvozo.smtemplateapptween.adapters.SearchResultsAdapter;

class SuggestionClickListener implements SearchView.OnSuggestionListener {
    private final SearchResultsAdapter suggestionsAdapter;
    private final Activity activity;
    private final SearchView searchView;
    private final MenuItem searchMenuItem;

    SuggestionClickListener(SearchResultsAdapter suggestionsAdapter, Activity activity,
                            SearchView searchView, MenuItem searchMenuItem) {
        this.suggestionsAdapter = suggestionsAdapter;
        this.activity = activity;
        this.searchView = searchView;
        this.searchMenuItem = searchMenuItem;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        // Returning false leaves selection to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        // The cursor is fetched before the position check, but it is only read for item rows.
        Cursor suggestion = (Cursor)suggestionsAdapter.getItem(position);

        // The position equal to getMaxCount is not read from the cursor; it opens the results for
        // the current query text.
        if (position == suggestionsAdapter.getMaxCount()) {
            Navigator.openSearchResults(activity, searchView.getQuery().toString());
        } else {
            // we have Series or Episode suggestion
            if (ContentType.EPISODE.toString().equals(suggestion.getString(5))) {
                EpisodeKey key = EpisodeKey.parse(suggestion.getString(4));
                String seriesId = key.getSeriesId();
                String episodeId = key.getItemId();
                Navigator.openEpisode(activity, seriesId, episodeId);
            } else {
                SeriesKey key = SeriesKey.parse(suggestion.getString(4));
                String seriesId = key.getId();
                Navigator.openSeries(activity, seriesId);
            }
        }
        searchMenuItem.collapseActionView();

        // Returning true tells the SearchView the click is handled, so it does not apply its own
        // default action.
        return true;
    }
}
