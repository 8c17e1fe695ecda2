package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.SMEpisode;

/**
 * Maps a tapped row back to its episode and passes that episode's id to the host.
 */
class SeriesEpisodeClickListener implements AdapterView.OnItemClickListener
{
	final SeriesFragment seriesFragment;

	SeriesEpisodeClickListener( SeriesFragment seriesFragment )
	{
		this.seriesFragment = seriesFragment;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id )
	{
		// Valid only while this list matches the adapter's order and size. The series must be
		// non-null, which holds because the listener is only attached when it was found.
		SMEpisode episode = (SMEpisode) ContentCache.getInstance().getEpisodesForSeries( seriesFragment.series.getSeriesKey() ).get( position );
		seriesFragment.controller.setSeriesId( episode.getVideoId() );
	}
}
