/*
 * Sets up a REST-backed content provider. It initializes the database at schema version 1 and maps
 * the "series" path to SeriesTable for storage and to DataTestOperationProvider for fetching.
 */
package com.lorvozo.smtemplateapptween.rest;

import com.telrelor.rest.data.RestContentProvider;
import com.telrelor.rest.data.RestDatabase;

public class DataTestContentProvider extends RestContentProvider {
	@Override
	public boolean onCreate() {
		RestDatabase.initialize("shaw_go_ytv", 1);
		addMapping("com.shaw.go", "series", SeriesTable.class, DataTestOperationProvider.class);
		return false;
	}
}
