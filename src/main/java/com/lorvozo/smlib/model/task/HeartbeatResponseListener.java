/*
 * Refreshes the shared lock parameters from each heartbeat response, so the next ConcurrentTask
 * run sends the new values.
 */
package com.lorvozo.smlib.model.task;

import com.lorvozo.smlib.cache.AppLog;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Listener that handles response of a concurrency lock.
 */
class HeartbeatResponseListener implements ConfigResponseListener {
    final ConcurrentTask task;

    HeartbeatResponseListener(ConcurrentTask task) {
        this.task = task;
    }

    /**
     * Called when an asynchronous task completes. Updates the concurrency lock parameters.
     *
     * @param response
     */
    @Override
    public void onResponse(String response) {
        if (!response.isEmpty()) {
            AppLog.debug("SMConcurrentTask", "hearBeat Response: " + new String(response));
            try {
                // An empty response leaves the params unchanged. Values are URL-encoded because
                // run() formats them into its query string as they are. If a key is missing, puts
                // made before the failure stay, so the params can mix old and new values.
                JSONObject json = new JSONObject(response).getJSONObject("updateResponse");
                task.params.put("lock", URLEncoder.encode(json.getString("encryptedLock"), "UTF-8"));
                task.params.put("lockId", URLEncoder.encode(json.getString("id"), "UTF-8"));
                task.params.put("lockSequenceToken", URLEncoder.encode(json.getString("sequenceToken"), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
