package com.lorvozo.smlib.config;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.PropertyListParser;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

/**
 * Stores a fetched update file in UpdateConfig.values and reports the outcome to the callback.
 * Read the same way as the shared config: "<" starts a property list and "{" a JSON object.
 */
class UpdateCallbackAdapter implements ConfigResponseListener {
    final UpdateConfig owner;
    private final UpdateCallback callback;

    UpdateCallbackAdapter(UpdateConfig owner, UpdateCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        boolean success = false;
        if (!response.isEmpty()) {
            if (response.startsWith("<")) {
                UpdateConfig.values = PropertyListParser.parseXmlPropertyList(response);
                success = true;
            } else if (response.startsWith("{")) {
                UpdateConfig.values = PropertyListParser.parseJsonPropertyList(response);
                success = true;
            } else {
                AppLog.logError("SMSharedUpdate", "update response is neither a property list nor JSON");
            }
        } else {
            AppLog.logError("SMSharedUpdate", "checkForUpdate onResponse response is empty");
        }
        if (callback != null) {
            callback.onUpdateComplete(success);
        }
    }
}
