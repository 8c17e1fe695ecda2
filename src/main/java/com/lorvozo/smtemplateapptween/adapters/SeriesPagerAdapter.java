/*
 * Pages through the episodes of one series, one EpisodeFragment per page. The page count comes
 * from the session's episode list for the series title and is read on every call; a missing list
 * counts as zero pages. instantiateItem and destroyItem keep a sparse map from position to the
 * attached fragments, which the lookup methods read.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.fragments.EpisodeFragment;

import java.util.ArrayList;

public class SeriesPagerAdapter extends FragmentPagerAdapter {

    SparseArray fragments = new SparseArray();
    private String seriesTitle;

    public SeriesPagerAdapter(FragmentManager fragmentManager, String seriesTitle) {
        super(fragmentManager);
        this.seriesTitle = seriesTitle;
    }

    @Override
    public Fragment getItem(int i) {
        EpisodeFragment result = new EpisodeFragment();
        result.setPosition(i);

        return result;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EpisodeFragment fragment = (EpisodeFragment) super.instantiateItem(container, position);
        // The position is set again because super may return a fragment the FragmentManager
        // already holds, not one just made by getItem.
        fragment.setPosition(position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        ArrayList episodes = SmApplication.getInstance().getSessionInfo().getEpisodesForSeries(seriesTitle);
        if (episodes == null) {
            episodes = new ArrayList();
        }
        return episodes.size();
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    public EpisodeFragment getFragmentAt(int position) {
        // This returns null for a position that is not currently instantiated.
        return (EpisodeFragment) fragments.get(position);
    }

    public EpisodeFragment getFragmentByIndex(int index) {
        // The index runs from 0 to getFragmentCount() - 1 in ascending position order, not by page
        // position.
        return (EpisodeFragment) fragments.valueAt(index);
    }
}
