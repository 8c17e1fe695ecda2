/*
 * Lists ContentCache's featured items through a FeaturedAdapter, which gets the shared image
 * loader and the host as ItemCallback for taps. onAttach must run first so callback is set before
 * onCreateView builds the adapter.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.FeaturedAdapter;
import com.lorvozo.smtemplateapptween.adapters.ItemCallback;

public class FeaturedFragment extends BaseFragment {

    private ItemCallback callback;
    private ListView listView;
    private Context context;
    private FeaturedAdapter adapter;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // A host that does not implement ItemCallback fails here with ClassCastException.
        callback = (ItemCallback) activity;

        context = activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View baseView = inflater.inflate(LayoutIds.browse_video_featured_fragment, container, false);

        listView = (ListView) baseView.findViewById(ViewIds.featured_list);

        adapter = new FeaturedAdapter(getRequestQueue(), callback);

        listView.setAdapter(adapter);

        adapter.setItems(ContentCache.getInstance().getFeatured());

        return baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on return so rows reflect cache changes; adapter exists because onCreateView
        // runs before onResume.
        adapter.notifyDataSetChanged();
    }

}
