/*
 * Gives the search layout the content height minus the top search bar: for example, 1000 px of
 * content and a 120 px bar leave 880. Both heights read 0 before layout.
 */
package com.lorvozo.smtemplateapptween.activities;

import com.lorvozo.smtemplateapptween.adapters.ColumnCountProvider;

/**
 * This is for the SearchActivity layout.
 */
class SearchLayoutHeightProvider implements ColumnCountProvider {
    final SMTweenSearchActivity activity;

    SearchLayoutHeightProvider(SMTweenSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAvailableHeight() {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content).getHeight() - activity.topSearchBar.getHeight();
    }
}
