package com.lorvozo.smlib.config;

import android.text.TextUtils;
import android.util.Log;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.FileCache;
import com.lorvozo.smlib.cache.PropertyListParser;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

/**
 * Stores a fetched config in SharedConfig.values, caches the raw text to file, and reports the
 * outcome to the callback.
 */
class ConfigResponseHandler implements ConfigResponseListener {
    final SharedConfig owner;
    private final ConfigCallback callback;

    ConfigResponseHandler(SharedConfig owner, ConfigCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        if (!response.isEmpty()) {
            // A leading "<" is parsed as an XML property list and "{" as JSON. Anything else is
            // reported as not loaded and leaves the previous values in place.
            if (response.startsWith("<")) {
                SharedConfig.values = PropertyListParser.parseXmlPropertyList(response);
            } else if (response.startsWith("{")) {
                SharedConfig.values = PropertyListParser.parseJsonPropertyList(response);
            } else {
                AppLog.logError("SMSharedConfig", "fetchConfig onResponse response is not a property list");
                callback.onConfigLoaded(false);
                return;
            }

            // The response is cached and reported as loaded only if it holds a trusted app base
            // URL.
            String testVal = owner.getTrustedAppBaseUrl();
            if (!TextUtils.isEmpty(testVal)) {
                FileCache.writeFile("SharedConfig", response);

                Log.d("SMSharedconfig", "Got config from network");

                callback.onConfigLoaded(true);

            } else {
                AppLog.logError("SMSharedConfig", "TrustedAppBaseURL can not be found");
                callback.onConfigLoaded(false);

            }

        } else {
            AppLog.logError("SMSharedConfig", "fetchConfig onResponse response is empty");
            callback.onConfigLoaded(false);
        }
    }
}
