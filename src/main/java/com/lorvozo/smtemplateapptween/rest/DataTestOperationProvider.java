package com.lorvozo.smtemplateapptween.rest;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.telrelor.rest.content.ContentState;
import com.telrelor.rest.data.OperationProvider;
import com.telrelor.rest.service.Operation;

/**
 * Creates a DataTestOperation for any URI it is given. The cursor is ignored.
 */
public class DataTestOperationProvider implements OperationProvider {
	@Override
	public Operation createOperation(Uri uri, Cursor cursor){
		return new DataTestOperation(uri);
	}
	@Override
	public ContentState getContentState(Uri uri, Cursor cursor){
		Log.d("DATATEST", "Returning content state");
		// INVALID while the table is empty, which starts DataTestOperation; once rows are stored
		// they are shown as they are.
		return cursor != null && cursor.getCount() > 0 ? ContentState.VALID : ContentState.INVALID;
	}
}
