/*
 * Reacts to the browse screen's search item. Expanding it hides the tab indicator and sends
 * tracking, then either expands in place on tablets or opens the search screen on phones;
 * collapsing it shows the indicator again.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

/**
 * Listens to searching extension.
 */
class BrowseVideosSearchExpandListener implements MenuItem.OnActionExpandListener {
    final BrowseVideosActivity activity;

    BrowseVideosSearchExpandListener(BrowseVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        if (activity.tabIndicator != null) {
            activity.tabIndicator.setVisibility(View.INVISIBLE);
        }

        TrackingFacade.trackSearchExpanded();

        // Returning false on phones keeps the item from expanding. The search activity is started
        // with request code 1, which BaseTweenActivity.onActivityResult passes to the search
        // helper.
        if (SmApplication.getInstance().isTabletLayout()) {
            return true;
        } else {
            Intent intent = new Intent(activity, SMTweenSearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivityForResult(intent, 1);
            return false;
        }
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        if (activity.tabIndicator != null) {
            activity.tabIndicator.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
