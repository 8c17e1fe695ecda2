/*
 * Hosts SearchResultsFragment and serves it the query from the "query" extra through SearchHost.
 * Taps on results are forwarded to the base's episode and series screens. A new intent replaces
 * the query and makes the existing fragment refresh its results.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.content.Intent;
import android.os.Bundle;

import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.fragments.SearchHost;
import com.lorvozo.smtemplateapptween.fragments.SearchResultsFragment;

public class SearchResultsActivity extends BaseTweenActivity implements SearchHost {

	private String query;

	@Override
	public String getQuery() {
		return query;
	}

	@Override
	protected void setUpContent(Bundle savedInstanceState) {

		query = getIntent().getStringExtra("query");

		setContentView(LayoutIds.base_fragment_activity);
		// The tag check avoids adding a second fragment on recreation, when FragmentManager has
		// already restored the first one.
		if (getFragmentManager().findFragmentByTag("search_fragment_tag") == null) {
			SearchResultsFragment searchFragment = new SearchResultsFragment();
			getFragmentManager().beginTransaction()
					.add(ViewIds.fragment_container, searchFragment, "search_fragment_tag").commit();
		}

		getActionBar().setTitle(getString(StringResourceIds.search));
		getActionBar().setIcon(DrawableResources.actionbar_logos_dark);
		
	}
	
	@Override
	public void openEpisode(SMEpisode episode)
	{
		playEpisode2(episode);
	}
	
	@Override
	public void openSeries(Series series)
	{
		showSeries(series);
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		// The query is updated before refreshResults so the fragment reads the new value through
		// getQuery. getIntent still returns the old intent.
		query = newIntent.getStringExtra("query");

		// The fragment is found by container id and must be the SearchResultsFragment added in
		// setUpContent.
		SearchResultsFragment fragment = (SearchResultsFragment) getFragmentManager().findFragmentById(
				ViewIds.fragment_container);
		fragment.refreshResults();
	}
}
