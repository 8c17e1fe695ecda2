/*
 * Turns a tapped search row into the activity's selection fields and finishes the activity, whose
 * finish packs them into the result. Column 5 holds the content type, and column 4 holds the key
 * that gets parsed.
 */
package com.lorvozo.templateapp.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SearchView;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.search.ContentType;
import com.lorvozo.smlib.search.EpisodeKey;
import com.lorvozo.smlib.search.SeriesKey;

class SearchResultClickListener implements AdapterView.OnItemClickListener
{

	final SearchActivity activity;
	private final SearchView searchView;
	private final SearchActivity searchActivity;

	SearchResultClickListener(SearchActivity activity, SearchView searchView, SearchActivity searchActivity)
	{
		this.activity = activity;
		this.searchView = searchView;
		this.searchActivity = searchActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id)
	{
		Cursor cursor = (Cursor) activity.searchAdapter.getItem(pos);
		// Only episode rows fill the titles and isMovie: column 1 is read as the series title and
		// column 2 as the episode title.
		if (ContentType.EPISODE.toString().equals(cursor.getString(5)))
		{
			EpisodeKey episodeId = EpisodeKey.parse(cursor.getString(4));
			activity.seriesName = episodeId.getSeriesId();
			activity.seriesTitle = cursor.getString(1);
			activity.episodeId = episodeId.getItemId();
			activity.isMovie = episodeId.isSeriesOnly();
			activity.episodeTitle = cursor.getString(2);
			activity.position = cursor.getPosition();
			activity.query = searchView.getQuery().toString();
			AppLog.debug("SMSearchActivity", "selected episode: " + activity.episodeTitle + " from serie: "
			        + activity.seriesTitle);
		}
		else
		{
			// Series rows set only the id, position and query, so seriesTitle, episodeId,
			// episodeTitle and isMovie keep whatever values they had before.
			SeriesKey s = SeriesKey.parse(cursor.getString(4));
			activity.seriesName = s.getId();
			activity.position = cursor.getPosition();
			activity.query = searchView.getQuery().toString();
			AppLog.debug("SMSearchActivity", "selected series: " + activity.seriesName);
		}

		// Finishing builds the result intent from the fields just set.
		searchActivity.finish();
	}
}
