/*
 * Lists the series and episodes that match the host's query. loadResults queries the search
 * database through SMTweenSuggestionProvider, resolves each row's key against the session
 * ContentCache into episode and series lists, and hands both to a grid adapter on tablets or a
 * list adapter otherwise. It then writes a title in two styles that includes the result count. The
 * host is the attaching activity, cast to SearchHost in onAttach, and refreshResults reruns the
 * whole load on the current view.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.search.ContentType;
import com.lorvozo.smlib.search.EpisodeKey;
import com.lorvozo.smlib.search.SearchDatabase;
import com.lorvozo.smlib.search.SeriesKey;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.StyleIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.EpisodeSeriesListAdapter;
import com.lorvozo.smtemplateapptween.adapters.GroupedGridAdapter;
import com.lorvozo.smtemplateapptween.contentproviders.SMTweenSuggestionProvider;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends BaseFragment {
    protected SearchHost host;
    protected BaseAdapter adapter;

    public void loadResults(View view) {
        // load episodes from search

        String query = host.getQuery();

        // Taken from getSearchSource, so a subclass can search another database.
        SearchDatabase search = getSearchSource();

        Cursor s = SMTweenSuggestionProvider.queryDatabase(search, query);

        List<Object> episodes = new ArrayList<Object>();
        List<Object> seriesList = new ArrayList<Object>();
        
        // A null or empty cursor skips the loop, leaving both lists empty and the title count at
        // zero.
        if (s != null  && s.moveToFirst()) {
            do {
                // Column 5 holds the content type and column 4 the encoded key, the same layout
                // that SuggestionClickListener reads.
                String episodeOrSeries = s.getString(5);
                String data = s.getString(4);

                ContentCache cache = SmApplication.getInstance().getSessionInfo();

                if (ContentType.EPISODE.toString().equals(episodeOrSeries)) {
                    EpisodeKey key = EpisodeKey.parse(data);
                    // A series-only episode key adds nothing to either list; it is passed to
                    // onSeriesFound with the key's item id.
                    if (key.isSeriesOnly()) {
                        onSeriesFound(key.getItemId());
                    } else {
                        SMEpisode episode = cache.findEpisode(key.getSeriesId(), key.getItemId());
                        // Keys that are not in the cache are dropped without notice.
                        if (episode != null) {
                            episodes.add(episode);
                        }
                    }
                } else {
                    SeriesKey key = SeriesKey.parse(data);
                    Series series = cache.findSeries(key.getId());
                    if (series != null) {
                        seriesList.add(series);
                    }
                }
            } while (s.moveToNext());
        }
        AbsListView listView = (AbsListView) view.findViewById(ViewIds.items_list);
        setupAdapter(episodes, seriesList);

        listView.setAdapter(adapter);

        // The count is the cursor's row count, so it includes rows dropped as cache misses or sent
        // to onSeriesFound: 5 rows with 2 misses show a count of 5 but list only 3 items.
        int resultCount = 0;

        if( s != null ) {
          resultCount = s.getCount();
          // Closed only after getCount, which is the last use of the cursor.
          s.close();
        }

        showResultsTitle( view, resultCount );
    }

    protected void showResultsTitle(View rootView, int resultCount) {
        if (rootView != null) {
            String titleFormat1 = getResources().getString(StringResourceIds.results_title_one);
            String titleFormat2 = getResources().getString(StringResourceIds.results_title_two);
            String title1 = String.format(titleFormat1, resultCount);
            String title2 = String.format(titleFormat2, host.getQuery());
            String title = title1 + " " + title2.toUpperCase();
            TextView resultCountView = (TextView) rootView.findViewById(ViewIds.search_query);
            SpannableString spanTitle = new SpannableString(title);
            TextAppearanceSpan span1 = new TextAppearanceSpan(getActivity(), StyleIds.TitleHeaderStyle);
            TextAppearanceSpan span2 = new TextAppearanceSpan(getActivity(), StyleIds.SearchResultsTitleStyle);
            // span1 covers title1 and span2 covers the rest, including the joining space. If
            // title1 has 9 characters, span1 runs from 0 to 9 and span2 from 9 to the end.
            spanTitle.setSpan(span1, 0, title1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTitle.setSpan(span2, title1.length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultCountView.setText(spanTitle, TextView.BufferType.SPANNABLE);
            TypefaceHelper.applyTitleFont(getActivity(), resultCountView);
        }
    }

    /**
     * Hook for series-only episode keys; it does nothing in this class, so such rows only add to
     * the count.
     */
    protected void onSeriesFound(String seriesTitle) {
    }

    /**
     * Both adapters get the same two lists, the shared request queue and the host.
     */
    protected void setupAdapter(List<Object> episodes, List<Object> seriesList) {
        SmApplication application = (SmApplication) getActivity().getApplication();
        if (application.isTablet()) {
            adapter = new GroupedGridAdapter(getActivity(), episodes, seriesList, getRequestQueue(),
                    host);
        } else {
            adapter = new EpisodeSeriesListAdapter(getActivity(), episodes, seriesList, getRequestQueue(), host);
        }
    }

    public void refreshResults() {
        View rootView = getView();
        loadResults(rootView);
    }

    protected SearchDatabase getSearchSource() {
        return SearchDatabase.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the activity implements SearchHost.
        this.host = (SearchHost) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.search_results_fragment, container, false);
        loadResults(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is set by loadResults during onCreateView, so it exists here; notifying it
        // redraws the rows when the fragment resumes.
        adapter.notifyDataSetChanged();
    }
}
