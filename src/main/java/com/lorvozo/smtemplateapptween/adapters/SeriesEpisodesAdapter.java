/*
 * Lists the episodes of one series, binding each into a recycled EpisodeItem view with the series
 * title hidden. The episode list is kept as given, and a null list yields zero rows.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.views.EpisodeItem;

import java.util.List;

public class SeriesEpisodesAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private ImageLoader imageLoader;

    public SeriesEpisodesAdapter(Context context, List episodes, ImageLoader imageLoader) {
        this.context = context;
        this.items = episodes;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EpisodeItem item;
        if (view == null) {
            view = View.inflate(context, LayoutIds.series_list_episode_item, null);
        }
        // The inflated layout's root must itself be an EpisodeItem, since the view is cast
        // directly rather than searched.
        item = (EpisodeItem) view;
        // This is set on every bind, so a reused view always has the series title hidden.
        item.setShowSeriesTitle(false);

        MediaItem episode = (MediaItem) getItem(i);
        item.bindItem(episode, this.imageLoader);
        return view;
    }

}
