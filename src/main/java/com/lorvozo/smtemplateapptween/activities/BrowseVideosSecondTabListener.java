package com.lorvozo.smtemplateapptween.activities;

import android.view.View;

/**
 * Switches to second tab when the second tab is clicked.
 */
class BrowseVideosSecondTabListener implements View.OnClickListener {
    final BrowseVideosActivity activity;

    BrowseVideosSecondTabListener(BrowseVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Page index 1 is the second tab; the page listener then tracks and highlights it.
        activity.pager.setCurrentItem(1);
    }
}
