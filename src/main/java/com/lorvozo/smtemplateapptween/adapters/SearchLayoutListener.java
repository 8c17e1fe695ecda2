/*
 * Keeps the search adapter's row limit in step with the screen by pushing the provider's height
 * into it on every global layout pass.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.view.ViewTreeObserver;

class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	
	private final ColumnCountProvider provider;
	final SearchResultsAdapter searchAdapter;
	SearchLayoutListener(SearchResultsAdapter adapter, ColumnCountProvider p){
		this.searchAdapter = adapter;
		this.provider = p;
	}
	
	//recompute the available height after each layout pass
	@Override
	public void onGlobalLayout() {
		// setAvailableHeight ignores an unchanged value, so frequent layout passes recompute
		// nothing.
		searchAdapter.setAvailableHeight(provider.getAvailableHeight());
	}

}
