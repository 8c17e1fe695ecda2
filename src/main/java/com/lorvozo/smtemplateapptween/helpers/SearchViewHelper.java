/*
 * Sets up the action-bar SearchView and turns chosen search results into navigation.
 * setupSearchView always wires the searchable info, the expand listener and the long-click and
 * hover consumers. Only on a tablet layout does it add the suggestions adapter, restyle the text
 * field and close button, and attach the query, suggestion and focus listeners; phones get the
 * separate search activity through SearchExpandListener instead. handleSearchIntent reads the
 * extras of a chosen result and routes, through Navigator, to the results list, an episode or a
 * series.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.ColorResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.adapters.ColumnCountProvider;
import com.lorvozo.smtemplateapptween.adapters.SearchResultsAdapter;

public class SearchViewHelper {

    private static CharSequence decorateHint(Context context, AutoCompleteTextView searchEditText, CharSequence originalHint)
    {
        // The hint starts with three spaces, and the icon span covers index 1 to 2, replacing the
        // middle space. The icon therefore sits with one space on each side, ahead of the hint
        // text.
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("   ");
        spannableStringBuilder.append(originalHint);
        final Resources systemResources = context.getResources();
        final Drawable drawable = systemResources.getDrawable(DrawableResources.actionbar_search);
        // The icon is scaled to 1.25 times the text size, truncated; for example, a 40px text size
        // gives 50 by 50 bounds, and 33px gives 41.
        final int searchEditTextSize = (int) (searchEditText.getTextSize() * 1.25);
        drawable.setBounds(0, 0, searchEditTextSize, searchEditTextSize);
        final ImageSpan imageSpan = new ImageSpan(drawable);
        spannableStringBuilder.setSpan(imageSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static void setupSearchView(Activity activity, ColumnCountProvider decoration, MenuItem searchMenuItem, com.android.volley.toolbox.ImageLoader imageLoader, SearchView searchView)
    {
        final SearchManager systemSearchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        // Looks up the searchable configuration declared for this activity's component; the
        // SearchManager returns null if none is declared.
        final SearchableInfo searchInfo = systemSearchManager.getSearchableInfo(activity.getComponentName());
        searchView.setSearchableInfo(searchInfo);
        searchMenuItem.setOnActionExpandListener(new SearchExpandListener(activity));
        // Long clicks and hovers on the search view are consumed on every layout.
        searchView.setOnLongClickListener(new ConsumeLongClickListener());
        searchView.setOnHoverListener(new ConsumeHoverListener());

        if (SmApplication.getInstance().isTabletLayout()) {
            // add the adapter
            final TweenApp tweenapp = (TweenApp) activity.getApplication();
            final SearchResultsAdapter searchResultsAdapter = tweenapp.createSearchSuggestionsAdapter(activity, searchView, imageLoader, searchInfo);
            searchView.setSuggestionsAdapter(searchResultsAdapter);

            // Starts collapsed to its icon.
            searchView.setIconified(true);

            // The framework's text field and close button are found by resource name through
            // getIdentifier; if a lookup finds nothing, the following calls on the result throw.
            final AutoCompleteTextView searchEditText = (AutoCompleteTextView) searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
            searchEditText.setTextColor(activity.getResources().getColor(ColorResources.search_input_text_color));
            searchEditText.setHintTextColor(activity.getResources().getColor(ColorResources.search_hint_text_color));
            // The hint is prefixed with the search icon; see decorateHint.
            searchEditText.setHint(decorateHint(activity, searchEditText, activity.getString(StringResourceIds.search_hint)));
            searchEditText.setDropDownBackgroundResource(DrawableResources.search_dropdown_background);

            // replace the close button icon
            ImageView cancelButton = (ImageView) searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null));
            cancelButton.setImageResource(DrawableResources.ic_actionbar_x_blue);

            // These listeners are attached on tablets only, and the suggestion listener shares the
            // adapter set above.
            searchView.setOnSearchClickListener(new SearchViewClickListener(searchView));
            searchView.setOnQueryTextListener(new SearchQueryListener(searchMenuItem, activity));
            searchView.setOnSuggestionListener(new SuggestionClickListener(searchResultsAdapter, activity, searchView, searchMenuItem));
            searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(searchMenuItem, searchView));
            // The adapter registers a layout listener using the ColumnCountProvider passed in as
            // decoration.
            searchResultsAdapter.attachLayoutListener(activity, decoration);
        }
    }

    public static void handleSearchIntent(Context context, Intent intent)
    {
        // When viewMore is true, the query goes to the full results screen and any series or
        // episode extras are ignored.
        boolean viewMore = intent.getBooleanExtra("viewMore", false);
        if (viewMore) {
            String query = intent.getStringExtra("searchResultQuery");
            Navigator.openSearchResults(context, query);
        } else {
            // otherwise this is an item... either a series or an episode.
            String seriesname = intent.getStringExtra("searchResultSeriesName");
            String episodeId = intent.getStringExtra("searchResultEpisodeId");
            // Worked cases: with series S and episode E both set, the episode opens; with only S,
            // the series opens; with only E, or with neither, nothing happens.
            if (!TextUtils.isEmpty(episodeId) && !TextUtils.isEmpty(seriesname)) {
                // episode
                Navigator.openEpisode(context, seriesname, episodeId);
            } else if (!TextUtils.isEmpty(seriesname)) {
                // series
                Navigator.openSeries(context, seriesname);
            }
        }
    }
}
