/*
 * Per-row cache of child views and the row's current asset ID, checked before a late thumbnail is
 * applied.
 */
package com.lorvozo.templateapp.search;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final SearchListAdapter adapter;
	
	ViewHolder(SearchListAdapter searchListViewAdapter) {
		adapter = searchListViewAdapter;
	}

	String assetId;
	TextView titleView;
	TextView subtitleView;
	ImageView thumbnailView;
}
