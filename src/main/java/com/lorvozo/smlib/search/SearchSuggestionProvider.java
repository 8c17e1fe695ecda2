package com.lorvozo.smlib.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Base of the app's search suggestion provider. It answers SearchManager's suggestion queries
 * from the shared SearchDatabase; the subclass supplies the lookup (query) and its scope, and sets
 * authority to the name it is declared under. Read-only.
 */
public abstract class SearchSuggestionProvider extends ContentProvider {
    protected SearchDatabase database;
    protected String authority;

    protected abstract Cursor query(String query);

    protected abstract SearchScope getScope();

    @Override
    public boolean onCreate() {
        database = SearchDatabase.getInstance();
        return true;
    }

    /**
     * The search term is the first selection argument when the searchable sets
     * searchSuggestSelection, otherwise the path segment after "search_suggest_query".
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String term = null;
        if (selectionArgs != null && selectionArgs.length > 0) {
            term = selectionArgs[0];
        } else {
            java.util.List<String> segments = uri.getPathSegments();
            int index = segments.indexOf(SearchManager.SUGGEST_URI_PATH_QUERY);
            if (index >= 0 && index + 1 < segments.size()) {
                term = segments.get(index + 1);
            }
        }
        Cursor cursor = query(term == null ? "" : term);
        // SearchManager's "limit" parameter caps the rows handed back.
        String limit = uri.getQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT);
        if (limit != null && cursor.getCount() > Integer.parseInt(limit)) {
            MatrixCursor first = new MatrixCursor(cursor.getColumnNames());
            while (first.getCount() < Integer.parseInt(limit) && cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                first.addRow(row);
            }
            cursor.close();
            cursor = first;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("search suggestions are read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("search suggestions are read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("search suggestions are read-only");
    }
}
