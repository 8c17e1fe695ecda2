/*
 * Search-suggestion provider that answers queries from a SearchDatabase across every search scope
 * and returns suggestion columns in the form SearchManager expects. Its onCreate fills in the
 * provider authority before the base class starts up.
 */
package com.lorvozo.smtemplateapptween.contentproviders;

import android.app.SearchManager;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.lorvozo.smlib.search.SearchDatabase;
import com.lorvozo.smlib.search.SearchScope;
import com.lorvozo.smlib.search.SearchSuggestionProvider;

import java.util.Locale;

public class SMTweenSuggestionProvider extends SearchSuggestionProvider {

    private static final SearchScope scope = SearchScope.ALL;

    public static Cursor queryDatabase(SearchDatabase database, String searchTerm)
    {
        // The term is lowercased with the device locale, so "Drama" and "drama" run the same
        // query; the column list fixes the cursor's column order, ending in a custom "type"
        // column.
        return database.query(
                searchTerm.toLowerCase(Locale.getDefault()),
                new String[] {
                        BaseColumns._ID,
                        SearchManager.SUGGEST_COLUMN_TEXT_1,
                        SearchManager.SUGGEST_COLUMN_TEXT_2,
                        SearchManager.SUGGEST_COLUMN_ICON_2,
                        SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
                        "type"
                },
                scope);
    }

    @Override
    protected Cursor query(String query) {
        return queryDatabase(database, query);
    }

    @Override
    protected SearchScope getScope() {
        return scope;
    }

    protected String getAuthority() {
        return "com.lorvozo.smtemplateapptween.contentproviders.SMTweenSuggestionProvider";
    }

    @Override
    public boolean onCreate() {
        // Assigned before super.onCreate, so the value is already in place while the superclass
        // initializes.
        authority = getAuthority();
        return super.onCreate();
    }
}
