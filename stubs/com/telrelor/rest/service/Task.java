/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.service;

import android.content.Context;

import com.telrelor.common.Identifier;

/**
 * One step of an Operation: the network request, then the processing of its result (e.g. writing
 * it to the content provider). Both run on the operation's worker thread.
 */
public abstract class Task {

    public Task() {
    }

    public abstract Identifier getIdentifier();

    public abstract Object onExecuteNetworkRequest(Context context) throws Exception;

    public abstract void onExecuteProcessingRequest(Context context, Object result);
}
