/*
 * Submits searches from the action bar SearchView by collapsing it and opening the results screen
 * through Navigator.
 */
package com.lorvozo.smtemplateapptween.helpers;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final Activity activity;
    private final MenuItem menuItem;

    SearchQueryListener(MenuItem menuItem, Activity activity) {
        this.menuItem = menuItem;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView's default handling, such as
        // suggestions.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        menuItem.collapseActionView();
        Navigator.openSearchResults(activity, query);
        // Returning true marks the submit as handled, so the SearchView takes no default action of
        // its own.
        return true;
    }
}
