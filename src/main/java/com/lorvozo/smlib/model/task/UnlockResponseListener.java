/*
 * Handles the unlock request's response by only logging a non-empty body; the task's lock
 * parameters stay as they were.
 */
package com.lorvozo.smlib.model.task;

import com.lorvozo.smlib.cache.AppLog;

class UnlockResponseListener implements ConfigResponseListener {
    final ConcurrentTask task;

    UnlockResponseListener(ConcurrentTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        if (!response.isEmpty()) {
            AppLog.debug("SMConcurrentTask", "hearBeat unlock Response: " + new String(response));
        }
    }
}
