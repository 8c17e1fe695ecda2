/*
 * Adapts separate series and episode lists into one flat list with series first, then episodes.
 * Each row gets its layout from its view type and its data from getItem. A section header appears
 * on the first row of each group. Clicks on a bound item go through the click listener classes to
 * the shared SearchHost listener.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.fragments.SearchHost;
import com.lorvozo.smtemplateapptween.views.EpisodeItem;
import com.lorvozo.smtemplateapptween.views.SeriesItem;

import java.util.List;

public class EpisodeSeriesListAdapter extends BaseAdapter {
	protected Context context;
	protected List series;
	protected List episodes;
	protected ImageLoader imageLoader;
	protected SearchHost listener;

	public EpisodeSeriesListAdapter(Context c, List episodes, List series,
			ImageLoader imageLoader, SearchHost listener) {
		this.context = c;
		this.episodes = episodes;
		this.series = series;
		this.imageLoader = imageLoader;
		this.listener = listener;
	}

	/**
	 * Type 0 means an episode row and any other value means a series row, matching
	 * getItemViewType.
	 */
	public View createItemView(int type) {
		if (type == 0)
			return View.inflate(context, LayoutIds.list_episode_item, null);
		else
			return View.inflate(context, LayoutIds.list_series_item, null);
	}

	public void bindItem(int type, View v, Object data) {
		if (type == 0) {
			EpisodeItem episodeview = (EpisodeItem) v
					.findViewById(ViewIds.episode_item);
			episodeview.bindItem((SMEpisode) data, imageLoader);
			// A new listener is attached on every bind, so a recycled view always opens the item
			// it currently shows.
			episodeview.setOnClickListener(new EpisodeClickListener2(this, data));
		} else {
			SeriesItem seriesview = (SeriesItem) v
					.findViewById(ViewIds.series_item);
			seriesview.bindItem((Series) data, imageLoader);
			seriesview.setOnClickListener(new SeriesClickListener2(this, data));
		}
	}

	@Override
	public int getCount() {
		return episodes.size() + series.size();
	}

	@Override
	public Object getItem(int position) {
		// series come first, then episodes
		if (position < series.size())
			return series.get(position);
		else
			return episodes.get(position - series.size());
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change whenever either list changes size.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions below series.size() are series (type 1), which keeps the type in step with
		// getItem; for example, with 3 series, position 2 is a series and position 3 is the first
		// episode.
		if (position < series.size())
			return 1;
		else
			return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (convertView == null) {
			// Inflates only when there is nothing to recycle; getViewTypeCount of 2 means any
			// convertView already has the layout for this type.
			convertView = createItemView(type);
		}
		bindItem(type, convertView, getItem(position));
		TextView headerText = (TextView) convertView.findViewById(ViewIds.header);
		// With 3 series, position 0 shows the shows header and position 3 shows the episodes
		// header; this check runs first, so with no series, position 0 gets the episodes header.
		if (position == series.size()) {
			headerText.setText(context.getString(StringResourceIds.episodes_results));
			headerText.setVisibility(View.VISIBLE);
		} else if (position == 0) {
			headerText.setText(context.getString(StringResourceIds.shows_results));
			headerText.setVisibility(View.VISIBLE);
		} else {
			// Recycled views may still show a header from an earlier position, so it is hidden
			// explicitly.
			headerText.setVisibility(View.GONE);
		}
		return convertView;
	}
}
