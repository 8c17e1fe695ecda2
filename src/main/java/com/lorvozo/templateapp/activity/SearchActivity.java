/*
 * Shows a search field over a result list and returns the user's pick to the caller. Typing feeds
 * the adapter's asynchronous filter through SearchQueryTextListener. A tapped row goes through
 * SearchResultClickListener, which copies the row into this activity's fields and finishes.
 * Finishing, including through the home button, packs those fields into the result intent with
 * RESULT_OK.
 */
package com.lorvozo.templateapp.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;
import com.lorvozo.templateapp.search.SearchListAdapter;

/**
 * Some fun search to get some results
 */
public class SearchActivity extends BaseActivity implements Filter.FilterListener
{

	SearchListAdapter searchAdapter = null;
	protected String seriesName = null;
	protected String seriesTitle = null;
	protected String episodeId = null;
	protected boolean isMovie;
	protected String episodeTitle = null;
	protected String query = null;
	/**
	 * Stays -1 until a row is picked, which marks a finish without a choice.
	 */
	protected int position = -1;

	/**
	 * Starts true and is updated on every text change. onFilterComplete checks it because
	 * filtering completes asynchronously.
	 */
	boolean queryEmpty = true;


	protected SearchListAdapter createSearchAdapter(SearchView searchView, SearchableInfo searchable)
	{
		return new SearchListAdapter(this, searchView, searchable);
	}

	protected void putSearchResultExtras(Intent intent)
	{
		intent.putExtra("searchResultSeriesName", seriesName);
		intent.putExtra("searchResultSeriesTitle", seriesTitle);
		intent.putExtra("searchResultEpisodeId", episodeId);
		intent.putExtra("searchResultEpisodeTitle", episodeTitle);
		intent.putExtra("searchResultPosition", position);
		intent.putExtra("searchResultQuery", query);
		intent.putExtra("searchResultIsMovie", isMovie);
	}

	@Override
	protected void onCreateOriented(Bundle savedInstanceState)
	{
		super.onCreateOriented(savedInstanceState);
		setContentView(LayoutIds.activity_search);

		// Reset on create so no earlier selection is carried over. isMovie, query and position are
		// left as they are.
		seriesName = null;
		seriesTitle = null;
		episodeId = null;
		episodeTitle = null;

		SearchView sv = (SearchView) findViewById(ViewIds.search_edit);
		sv.onActionViewExpanded();
		sv.setOnQueryTextListener(new SearchQueryTextListener(this, this));
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
		ListView results = (ListView) findViewById(ViewIds.search_results);

		searchAdapter = createSearchAdapter(sv, searchableInfo);
		results.setAdapter(searchAdapter);
		results.setOnItemClickListener(new SearchResultClickListener(this, sv, this));
	}

	/**
	 * Returning false lets the SearchView perform its default submit action; subclasses override
	 * this to handle a submit themselves.
	 */
	protected boolean handleQuerySubmit(String query)
	{
		return false;
	}

	protected void setSearchResult()
	{
		Intent i = new Intent();
		putSearchResultExtras(i);
		this.setResult(Activity.RESULT_OK, i);
	}

	@Override
	public void finish()
	{
		setSearchResult();
		super.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuItem superMenuItem = menu.findItem(ViewIds.action_settings);

		if (superMenuItem != null)
		{
			superMenuItem.setVisible(false);
		}

		// setup Action Bar
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		return true;
	}

	@Override
	public void onFilterComplete(int count)
	{
		// A filter started before the field was cleared can still complete afterwards. Clearing
		// the cursor here keeps the list empty then, and also when nothing matched.
		if (queryEmpty || (count < 1))
		{
			searchAdapter.changeCursor(null);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = false;
		switch (item.getItemId())
		{
		case android.R.id.home:
			finish();
			handled = true;
			break;

		}
		return handled;
	}

}
