/*
 * Supplies three tab pages: position 0 is a FeaturedFragment, 1 is a BrowseShowsFragment, and any
 * other position is a BrowseVideosFragment. Each fragment is created on first request and kept in
 * a field, so repeated getItem calls return the same instance.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.lorvozo.smtemplateapptween.fragments.BrowseShowsFragment;
import com.lorvozo.smtemplateapptween.fragments.BrowseVideosFragment;
import com.lorvozo.smtemplateapptween.fragments.FeaturedFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    private FeaturedFragment seriesFragment;
    private BrowseShowsFragment episodesFragment;
    private BrowseVideosFragment latestFragment;

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    private Fragment getLatestFragment() {
        if (latestFragment == null) {
            latestFragment = new BrowseVideosFragment();
        }
        return latestFragment;
    }

    private Fragment getEpisodesFragment() {
        if (episodesFragment == null) {
            episodesFragment = new BrowseShowsFragment();
        }
        return episodesFragment;
    }

    private Fragment getSeriesFragment() {
        if (seriesFragment == null) {
            seriesFragment = new FeaturedFragment();
        }
        return seriesFragment;
    }

    @Override
    public Fragment getItem(int i) {
        // The branches must stay in step with getCount. Positions past 1 all fall to the last
        // branch.
        if (i == 0) {
            return getSeriesFragment();
        } else if (i == 1) {
            return getEpisodesFragment();
        } else {
            return getLatestFragment();
        }
    }

    @Override
    public int getCount() {
        // This matches the three fragment branches in getItem.
        return 3;
    }

}
