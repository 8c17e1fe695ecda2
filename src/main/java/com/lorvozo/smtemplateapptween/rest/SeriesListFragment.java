/*
 * Fragment that queries the series content URI through RestFragment on every start. When the
 * result arrives, it logs each row's title and thumbnail and lists the titles. onLoaderReset and
 * onQueryError do nothing. The inflated layout's root must be a ListView, because onQueryComplete
 * casts getView() to one.
 */
package com.lorvozo.smtemplateapptween.rest;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.lorvozo.smtemplateapptween.LayoutIds;
import com.telrelor.rest.content.Query;
import com.telrelor.rest.content.QueryResult;
import com.telrelor.rest.fragments.RestFragment;
import com.telrelor.rest.models.RestError;

public class SeriesListFragment extends RestFragment {

	@Override
	public void onLoaderReset() {

	}

	@Override
	public void onQueryComplete(QueryResult result) {
		Log.d("DATATEST", "Loader finished");
		Cursor cursor = result.getCursor();
		// moveToFirst returns false for an empty cursor. The loop walks every row, and the adapter
		// below repositions the cursor itself.
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				Log.d("DATATEST", new StringBuilder("Got data - title is: ").append(cursor.getString(cursor.getColumnIndex("title"))).append(" and thumbnail is: ").append(cursor.getString(cursor.getColumnIndex("thumbnail"))).toString());
				cursor.moveToNext();
			}
		}else{
			Log.d("DATATEST", "Cursor is empty");
		}
		// The list shows one row per series, with its title.
		((ListView) getView()).setAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1,
				cursor, new String[] {"title"}, new int[] {android.R.id.text1}, 0));
	}

	@Override
	public void onQueryError(RestError result) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null root ignores the layout's root layout parameters.
		View view = inflater.inflate(LayoutIds.browse_video_featured_fragment, null);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Uri uri = Uri.parse("content://com.shaw.go/series");
		// Runs on every onStart, so returning to this fragment queries again.
		this.execute(new Query(uri));
	}
}
