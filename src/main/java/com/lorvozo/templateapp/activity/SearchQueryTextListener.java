/*
 * Routes text changes in the search field to the activity. Empty text clears the results, and any
 * other text starts the adapter's filter, with the second activity as completion listener.
 */
package com.lorvozo.templateapp.activity;

import android.widget.SearchView;

class SearchQueryTextListener implements SearchView.OnQueryTextListener
{

	final SearchActivity activity;
	private final SearchActivity searchActivity;

	SearchQueryTextListener(SearchActivity searchActivity, SearchActivity activity)
	{
		this.activity = searchActivity;
		this.searchActivity = activity;
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		activity.queryEmpty = newText.isEmpty();
		if (activity.queryEmpty)
		{
			activity.searchAdapter.changeCursor(null);
		}
		else
		{
			activity.searchAdapter.getFilter().filter(newText, searchActivity);
		}

		// Returning false leaves the SearchView's own handling in place.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		return activity.handleQuerySubmit(query);
	}
}
