/*
 * Loads featured content into the shared ContentCache. When the configured refresh interval is
 * positive and the file cache holds a fresh "FeaturedData" copy, it parses that copy and calls the
 * callback synchronously on the caller's thread. Otherwise it starts a ConfigFetchTask on the
 * thread pool for the configured featured URL. FeaturedResponseListener then stores and parses the
 * response and reports later.
 */
package com.lorvozo.smlib.cache;

import android.os.AsyncTask;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.task.ConfigFetchTask;

/**
 * <P>Title: FeaturedFetchHelper.java</P>
 * <P/>
 * <P>Description: Helper to fetch the featured data and populate the ContentCache.</P>
 */
public class FeaturedFetchHelper {

    public static void fetchFeatured(FeaturedCallback callback) {
        AppLog.debug("SMFeaturedFetchHelper", "fetchFeatured");
        ContentCache contentCache = ContentCache.getInstance();
        // A zero or negative interval skips the file cache, so every call goes to the network.
        long duration = SmApplication.getInstance().getSharedConfig().getRefreshIntervalSeconds();
        // look for a fresh file in the file cache
        if (duration > 0 && FileCache.isFresh("FeaturedData", duration)) {
            String data = FileCache.readFile("FeaturedData");
                if (!data.isEmpty()) {
                    if (contentCache.loadFeatured(data)) {
                        AppLog.debug("SMFeaturedFetchHelper", "fetchFeaturedMetadata: cache populated");
                        // refresh file time stamp
                        FileCache.writeFile("FeaturedData", data);
                        // Rewriting the same data refreshes the file's timestamp, so each
                        // successful cache load restarts its freshness window.
                        callback.onComplete(true);
                    }
                    else {
                        callback.onComplete(false);
                    }
                }
                else {
                    callback.onComplete(false);
                }
        }
        else {
            AppLog.debug("SMFeaturedFetchHelper", "fetchFeatured getting from network");
            String fmFeaturedUri = SmApplication.getInstance().getSharedConfig().getFeaturedUrl();
            FeaturedResponseListener listener = new FeaturedResponseListener(callback, contentCache);
            ConfigFetchTask fmMetadataTask = new ConfigFetchTask(listener);

            // start new an async web request
            fmMetadataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { fmFeaturedUri });
        }
    }

}
