/*
 * A response listener that wraps a fetched body in a DownloadResult and stores it in its
 * ResourceDownloader's entries map under the key it was built with.
 */
package com.lorvozo.smlib.cache;

import com.lorvozo.smlib.model.task.ConfigResponseListener;

/**
 * Download completion callback.
 */
class DownloadCallback implements ConfigResponseListener {
    final ResourceDownloader owner;
    private final String name;
    private final String url;
    private final String key;

    DownloadCallback(final ResourceDownloader downloader, final String name, final String url,
                     final String key) {
        this.owner = downloader;
        this.name = name;
        this.url = url;
        this.key = key;
    }

    @Override
    public void onResponse(final String bytes) {
        final DownloadResult result = new DownloadResult(owner, name, url, bytes);
        // The body is stored as the result's local file value. After this, getEntry(key) returns
        // it and download skips that key.
        owner.entries.put(key, result); // cache the result
    }

}
