/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.content;

import android.database.Cursor;

/** The rows a Query found. */
public class QueryResult {

    private final Query query;
    private final Cursor cursor;

    public QueryResult(Query query, Cursor cursor) {
        this.query = query;
        this.cursor = cursor;
    }

    public Cursor getCursor() {
        return cursor;
    }
}
