/*
 * Opens the episode it was created with through the adapter's SearchHost; the stored object must
 * be an SMEpisode or the cast in onClick fails.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.view.View;

import com.lorvozo.smlib.model.SMEpisode;

class EpisodeClickListener2 implements View.OnClickListener{
	private final Object episode;
	final EpisodeSeriesListAdapter adapter;
	EpisodeClickListener2(EpisodeSeriesListAdapter adapter, Object o){
		this.adapter = adapter;
		this.episode = o;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.openEpisode((SMEpisode) episode);
	}
}
