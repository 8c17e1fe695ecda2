package com.lorvozo.templateapp.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Parcelable;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.lorvozo.templateapp.fragments.AppTourPageFragment;

/**
 * A simple pager class for a basic application tour.
 * 
 * 
 */
public class TourPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * A reference to the container activity for queries.
     */
    final AppTourActivity activity;

    /**
     * Construct an adapter to manage the tour pages.
     * 
     * @param activity
     *            The owner activity.
     * @param manager
     *            the fragment manager for this object.
     */
    public TourPagerAdapter(AppTourActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    /**
     * Return the fragment for the given tour page.
     * 
     * @param index
     *            the page number.
     * 
     */
    @Override
    public Fragment getItem(int index) {
        // A new fragment is built on each call. The index is passed so the page knows which tour
        // step it shows.
        AppTourPageFragment fragment = new AppTourPageFragment();
        fragment.setPosition(index);
        return fragment;
    }

    /**
     * No state is saved.
     * 
     */
    @Override
    public Parcelable saveState() {
        // Returning null saves nothing, so pages are recreated rather than restored.
        return null;
    }

    /**
     * Query the activity for the total number of pages.
     * 
     */
    @Override
    public int getCount() {
        // Read from the activity on every call, so getPageCount must answer as soon as the adapter
        // is attached.
        return activity.getPageCount();
    }
}
