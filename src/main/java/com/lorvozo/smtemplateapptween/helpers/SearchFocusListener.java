/*
 * Closes the search action view when the search field loses focus.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

class SearchFocusListener implements View.OnFocusChangeListener {
    private final MenuItem menuItem;
    private final SearchView searchView;

    SearchFocusListener(MenuItem menuItem, SearchView searchView) {
        this.menuItem = menuItem;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            menuItem.collapseActionView();
            // Clears the typed text without submitting it, so the next open starts with an empty
            // field.
            searchView.setQuery("", false);
        }
    }
}
