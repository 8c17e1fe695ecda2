/*
 * Lists cached content through episode adapters, a list form on phones and a grid form on tablets,
 * each fed ContentCache's series, the image loader and the host as ItemCallback. onAttach keeps
 * the host as activity and as callback before onCreateView inflates alphabet_list, titles it and
 * fills the list. onResume asks the adapter to redraw so rows reflect cache changes made while the
 * fragment was paused.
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
import com.lorvozo.smtemplateapptween.adapters.EpisodeGridAdapter;
import com.lorvozo.smtemplateapptween.adapters.EpisodeListAdapter;
import com.lorvozo.smtemplateapptween.adapters.ItemCallback;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

public class BrowseVideosFragment extends BaseFragment {

    private ItemCallback callback;
    private AbsListView listView;
    private BaseAdapter adapter;
    private Activity activity;

    /**
     * Chooses the adapter by the application's isTabletLayout flag; both branches hand over the
     * same cache data, loader and callback.
     */
    private void populateList() {

        if (!((SmApplication) activity.getApplication()).isTabletLayout()) {

            adapter = new EpisodeListAdapter(getActivity(),
                    ContentCache.getInstance().getSeries(),
                    getRequestQueue(),
                    callback);
            listView.setAdapter(adapter);

        } else {

            adapter = new EpisodeGridAdapter(getActivity(),
                    ContentCache.getInstance().getSeries(),
                    getRequestQueue(),
                    callback);
            listView.setAdapter(adapter);

        }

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

        title.setText(getResources().getString(StringResourceIds.all_videos));

        TypefaceHelper.applyTitleFont(getActivity(), title);

        listView = (AbsListView) baseView.findViewById(ViewIds.items_list);

        populateList();

        return baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is only set in onCreateView, which the framework runs before onResume.
        adapter.notifyDataSetChanged();
    }

}
