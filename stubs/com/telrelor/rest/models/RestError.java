/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.models;

import com.telrelor.common.Identifier;

/** What went wrong in an operation or a query. */
public class RestError {

    private final Identifier identifier;
    private final String message;

    public RestError(String message) {
        this.identifier = null;
        this.message = message;
    }

    /** The failure of a task: its identifier and the exception it ended with. */
    public RestError(Identifier identifier, Throwable cause) {
        this.identifier = identifier;
        this.message = cause.getMessage() != null ? cause.getMessage() : cause.toString();
    }

    public String getMessage() {
        return identifier == null ? message : identifier + ": " + message;
    }
}
