/*
 * Shows every cached series in one list view, using a row adapter on phones and a grid adapter on
 * tablets. onAttach keeps the host activity and casts it to ItemCallback, which the adapters use
 * for taps. onCreateView then inflates the shared alphabet_list layout, titles it and builds the
 * adapter, so onAttach must run first.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.ItemCallback;
import com.lorvozo.smtemplateapptween.adapters.SeriesGridAdapter;
import com.lorvozo.smtemplateapptween.adapters.SeriesListAdapter;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

public class BrowseShowsFragment extends BaseFragment {

    /**
     * The host activity as ItemCallback; a host that does not implement it fails with
     * ClassCastException in onAttach.
     */
    private ItemCallback callback;
    private AbsListView listView;
    private BaseAdapter adapter;
    private Activity activity;

    /**
     * Needs listView from onCreateView and activity from onAttach; the application's
     * isTabletLayout flag picks which adapter class wraps ContentCache's series, the image loader
     * and the callback.
     */
    private void populateList() {
        if (!((SmApplication) activity.getApplication()).isTabletLayout()) {
            adapter = new SeriesListAdapter(getActivity(),
                    ContentCache.getInstance().getSeries(),
                    getRequestQueue(),
                    callback);
            listView.setAdapter(adapter);
        } else {
            adapter = new SeriesGridAdapter(getActivity(),
                    ContentCache.getInstance().getSeries(),
                    getRequestQueue(),
                    callback);
            listView.setAdapter(adapter);
        }

        listView.setAdapter(adapter);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        callback = (ItemCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {

        View baseView = layoutInflater.inflate(LayoutIds.alphabet_list, container, false);

        TextView title = (TextView) baseView.findViewById(ViewIds.alphabet_list_title);

        title.setText(getResources().getString(StringResourceIds.all_shows));

        TypefaceHelper.applyTitleFont(getActivity(), title);

        listView = (AbsListView) baseView.findViewById(ViewIds.items_list);

        populateList();

        return baseView;
    }

}
