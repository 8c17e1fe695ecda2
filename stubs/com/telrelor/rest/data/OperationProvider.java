/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.data;

import android.database.Cursor;
import android.net.Uri;

import com.telrelor.rest.content.ContentState;
import com.telrelor.rest.service.Operation;

/** Judges the stored rows of a uri and makes the Operation that refreshes them. */
public interface OperationProvider {

    Operation createOperation(Uri uri, Cursor cursor);

    ContentState getContentState(Uri uri, Cursor cursor);
}
