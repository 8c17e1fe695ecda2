package com.lorvozo.smlib.cache;

import com.lorvozo.smlib.model.ContentCache;

/**
 * <P>Title: SeriesMetadataListener.java</P>
 * <P/>
 * <P>Description: Listener for Series Metadata Callback.</P>
 * <P/>
 * Once completed, the ContentCache instances can be queried for series metadata.
 */
class SeriesMetadataListener implements com.lorvozo.smlib.model.task.ConfigResponseListener {

    private final ContentCache featuredModel;
    private final BooleanResultListener callback;

    SeriesMetadataListener(ContentCache featuredModel, BooleanResultListener callback) {
        this.featuredModel = featuredModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Any non-empty response reports true. The result of loadSeries does not change it.
        if (!response.isEmpty()) {
            featuredModel.loadSeries(response);
            AppLog.debug("SMFeedFetchHelper", "fetchSeriesMetadata: cache populated");

            // Written only for a non-empty response, so an empty reply never replaces the cached
            // file.
            FileCache.writeFile("SeriesMetadata", response);
            callback.onResult(true);
        }
        else {
            // An empty response reports false and leaves the file cache as it was.
            callback.onResult(false);
        }

        // remove listener
        featuredModel.removeListener(this);
    }
}
