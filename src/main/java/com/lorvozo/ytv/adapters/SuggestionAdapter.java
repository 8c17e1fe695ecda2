/*
 * Search suggestion adapter for this app. It changes two things in SearchResultsAdapter: how many
 * result rows fit in the space available, and the background of the search view's drop-down list.
 */
package com.lorvozo.ytv.adapters;

import android.app.SearchableInfo;
import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.SearchView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smtemplateapptween.adapters.SearchResultsAdapter;
import com.lorvozo.ytv.R;

public class SuggestionAdapter extends SearchResultsAdapter {

    private boolean mDropDownReady = false;
    private SearchView searchView2;

    public SuggestionAdapter(Context context, SearchView searchView, ImageLoader imageLoader, SearchableInfo searchableInfo) {
        super(context, searchView, imageLoader, searchableInfo);
        searchView2 = searchView;

    }

    @Override
    protected int computeRowCount() {
        // Space reserved below the rows: the "view more" entry plus the bevel padding of the last
        // row, both read from dimension resources in pixels.
        int mViewMoreHeight = context2.getResources().getDimensionPixelSize(R.dimen.view_more_height);
        int mLastRowPadding = context2.getResources().getDimensionPixelSize(R.dimen.search_bevel_padding);

        // Integer division drops any partial row. Example: availableHeight 600, view-more 80,
        // padding 20 and a row height of 100 give (600 - 80 - 20) / 100 = 5 rows.
        return (availableHeight - mViewMoreHeight - mLastRowPadding)
                / context2.getResources().getDimensionPixelSize(R.dimen.search_info_height);
    }

    public void applyDropDownBackground() {
        // The platform's internal text field inside SearchView is looked up by its fully qualified
        // resource name, because its id is not public.
        int searchSrcTextId = searchView2.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        AutoCompleteTextView searchSrcText = (AutoCompleteTextView) searchView2.findViewById(searchSrcTextId);
        // The drop-down list of that AutoCompleteTextView is what shows the suggestions, so its
        // background becomes the bevel drawable.
        searchSrcText.setDropDownBackgroundResource(R.drawable.search_bevel);
        mDropDownReady = true;
    }
}
