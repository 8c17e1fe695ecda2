/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.fragments;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import com.telrelor.rest.content.Query;
import com.telrelor.rest.content.QueryResult;
import com.telrelor.rest.models.RestError;

/**
 * A fragment that loads a Query through a CursorLoader and is called back with the rows each
 * time they load, including after the uri is notified of a change.
 */
public abstract class RestFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_ID = 0x7e57;

    private Query query;

    public abstract void onLoaderReset();

    public abstract void onQueryComplete(QueryResult result);

    public abstract void onQueryError(RestError error);

    public void execute(Query query) {
        this.query = query;
        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), query.getUri(), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) {
            onQueryError(new RestError("No content for " + query.getUri()));
        } else {
            onQueryComplete(new QueryResult(query, cursor));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        onLoaderReset();
    }
}
