/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.content;

import android.net.Uri;

/** A request for the rows of a content uri. */
public class Query {

    private final Uri uri;

    public Query(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
