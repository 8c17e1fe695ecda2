package com.lorvozo.smtemplateapptween.activities;

import android.view.View;

/**
 * Switches to third tab when the third tab is clicked.
 */
class BrowseVideosThirdTabListener implements View.OnClickListener {
    final BrowseVideosActivity activity;

    BrowseVideosThirdTabListener(BrowseVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Page index 2 is the third tab; the page listener then tracks and highlights it.
        activity.pager.setCurrentItem(2);
    }
}
