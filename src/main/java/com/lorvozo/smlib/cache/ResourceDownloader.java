package com.lorvozo.smlib.cache;

import com.lorvozo.smlib.model.task.ConfigFetchTask;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 *         Singleton class that performs asynchronous downloads and keeps their results by key.
 */
public class ResourceDownloader {

    private static ResourceDownloader instance = null;
    /**
     * At most two downloads run at once; further ones wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    HashMap entries = new HashMap();

    public static ResourceDownloader getInstance() {
        if (instance == null) {
            instance = new ResourceDownloader();
        }

        return instance;
    }


    /**
     * Returns null for an unknown key and until that key's download completes.
     */
    public DownloadResult getEntry(final String key) {
        return (DownloadResult) entries.get(key);
    }

    public void download(final String key, final String name, final String url) {
        if (!entries.containsKey(key)) {
            // post the download task to the thread pool for execution now
            final DownloadCallback callback = new DownloadCallback(this, name, url, key);
            final ConfigFetchTask task = new ConfigFetchTask(callback);
            // The url is the task's parameter; the result is stored only through DownloadCallback.
            task.executeOnExecutor(executor, url);
        }
    }
}
