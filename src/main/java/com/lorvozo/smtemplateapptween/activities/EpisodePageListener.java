/*
 * Sends episode view tracking whenever the episode pager settles on a page, looking up that page's
 * fragment in the activity's adapter; scroll events are ignored.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.support.v4.view.ViewPager;

import com.lorvozo.smtemplateapptween.fragments.EpisodeFragment;

/**
 * Listens for page being changed to make sure the episode has tracking set.
 */
class EpisodePageListener implements ViewPager.OnPageChangeListener {
    final EpisodeActivity activity;

    EpisodePageListener(EpisodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        final EpisodeFragment episodeFragment = activity.episodeAdapter.getFragmentAt(position);

        // A null fragment for the position is skipped, so no view is tracked for that page.
        if (episodeFragment != null) {
            episodeFragment.trackEpisodeView();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
