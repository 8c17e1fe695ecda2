/*
 * Widens the search view to fill its parent when its search button is clicked, by setting its
 * layout params width to MATCH_PARENT.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

class SearchViewClickListener implements View.OnClickListener {

    private final SearchView searchView;

    SearchViewClickListener(SearchView searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View view) {
        searchView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
