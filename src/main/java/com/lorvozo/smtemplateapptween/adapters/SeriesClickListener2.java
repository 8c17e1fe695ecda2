/*
 * Opens the series it was created with through the adapter's SearchHost; the stored object must be
 * a Series or the cast fails.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.view.View;

import com.lorvozo.smlib.model.Series;

class SeriesClickListener2 implements View.OnClickListener{
	private final Object series;
	final EpisodeSeriesListAdapter adapter;
	SeriesClickListener2(EpisodeSeriesListAdapter adapter, Object data){
		this.adapter = adapter;
		this.series = data;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.openSeries((Series) series);
	}
}
