package com.lorvozo.smtemplateapptween.activities;

import android.view.View;

/**
 * Switches to first tab when first tab is clicked.
 */
class BrowseVideosFirstTabListener implements View.OnClickListener {
    final BrowseVideosActivity activity;

    BrowseVideosFirstTabListener(BrowseVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Page index 0 is the first tab; the page listener then tracks and highlights it.
        activity.pager.setCurrentItem(0);
    }
}
