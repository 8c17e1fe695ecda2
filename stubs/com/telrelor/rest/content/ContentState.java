/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.content;

/** Whether the stored content of a uri can be shown as it is, or must be fetched. */
public enum ContentState {
    VALID,
    INVALID
}
