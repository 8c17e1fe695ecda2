/*
 * Keeps the tab highlight in step with the browse pager. A selected page first sends a tracking
 * event for positions 1 and 2, then marks the same position in the action bar's navigation on
 * tablets or through the activity's own tabs on phones.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.support.v4.view.ViewPager;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

/**
 * Listens for page switches and makes sure the appropriate tab is highlighted.
 */
class BrowseVideosPageListener implements ViewPager.OnPageChangeListener {
    final BrowseVideosActivity activity;

    BrowseVideosPageListener(BrowseVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Position 0 sends no event.
        if (position == 1) {
            TrackingFacade.trackEvent28();
        } else if (position == 2) {
            TrackingFacade.trackEvent29();
        }

        if (((SmApplication) activity.getApplication()).isTabletLayout()) {
            activity.getActionBar().setSelectedNavigationItem(position);
        } else {
            activity.selectTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
