/*
 * Fills the shared ContentCache with series metadata and with episodes, each by the same two
 * paths. If the refresh interval is positive and the "SeriesMetadata" or "SeriesData" file is
 * fresh, the data is parsed from the file cache and the callback fires synchronously. Otherwise a
 * listener is registered on the ContentCache and a ConfigFetchTask is started on the thread pool
 * with that listener, which reports later. fetchImage hands image requests to ImageLoader.
 */
package com.lorvozo.smlib.cache;

import android.os.AsyncTask;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.task.BitmapCallback;
import com.lorvozo.smlib.model.task.ConfigFetchTask;

/**
 * <P>Title: SMFeedFetchHelper.java</P>
 * <P/>
 * <P>Description: Helper to fetch the series metadata and episodes and populate the ContentCache.</P>
 */
public class FeedFetchHelper {

    /**
     * -1 for start index and count is passed unchanged to getSeriesMetadataUrl.
     */
    public static void fetchSeriesMetadata(BooleanResultListener callback) {
        fetchSeriesMetadata(callback, -1, -1);
    }

    /**
     * startIndex and count only shape the network URL; a fresh cached file is returned whatever
     * range is asked for. Unlike fetchEpisodes, a successful cache load here does not rewrite the
     * file, so its timestamp is not refreshed.
     */
    public static void fetchSeriesMetadata(BooleanResultListener callback, int startIndex, int count) {
        AppLog.debug("SMFeedFetchHelper", "fetchSeriesMetadata");
        ContentCache contentCache = ContentCache.getInstance();
        long duration = SmApplication.getInstance().getSharedConfig().getRefreshIntervalSeconds();
        // look for a fresh file in the file cache
        if (duration > 0 && FileCache.isFresh("SeriesMetadata", duration)) {
            String data = FileCache.readFile("SeriesMetadata");
            if (!data.isEmpty()) {
                if (contentCache.loadSeries(data)) {
                    AppLog.debug("SMFeedFetchHelper", "fetchSeriesMetadata: cache populated");
                    callback.onResult(true);
                }
                else {
                    callback.onResult(false);
                }
            }
            else {
                callback.onResult(false);
            }
        }
        else {
            AppLog.debug("SMFeedFetchHelper", "fetchSeriesMetadata getting from network");
            String fmMetadataUri = SmApplication.getInstance().getSharedConfig().getSeriesMetadataUrl(startIndex, count);

            // create a new listener for response callback
            SeriesMetadataListener featuredMetadataListener;

            featuredMetadataListener = new SeriesMetadataListener(contentCache, callback);
            // SeriesMetadataListener removes itself from the ContentCache once it has handled the
            // response.
            contentCache.addListener(featuredMetadataListener);

            ConfigFetchTask fmMetadataTask = new ConfigFetchTask(featuredMetadataListener);

            // start new an async web request
            fmMetadataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { fmMetadataUri });
        }
    }

    /**
     * Same flow as fetchSeriesMetadata, but against "SeriesData" and the series URL. A successful
     * cache load rewrites the file to refresh its timestamp.
     */
    public static void fetchEpisodes(EpisodesCallback callback) {
        AppLog.debug("SMFeedFetchHelper", "fetchEpisodes");
        ContentCache contentCache = ContentCache.getInstance();
        long duration = SmApplication.getInstance().getSharedConfig().getRefreshIntervalSeconds();
        // look for a fresh file in the file cache
        if (duration > 0 && FileCache.isFresh("SeriesData", duration)) {
            String epi_data = FileCache.readFile("SeriesData");
                if (!epi_data.isEmpty()) {
                    if (contentCache.loadEpisodes(epi_data)) {
                        AppLog.debug("SMFeedFetchHelper", "fetchEpisodes: cache populated");
                        // refresh file time stamp
                        FileCache.writeFile("SeriesData", epi_data);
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
            AppLog.debug("SMFeedFetchHelper", "fetchEpisodes getting from network");
            String fmEpisodesUri = SmApplication.getInstance().getSharedConfig().getSeriesUrl();

            // create a new listener for response callback
            EpisodeFetchCallback episodeMetadataListener;

            episodeMetadataListener = new EpisodeFetchCallback(contentCache, callback);
            contentCache.addListener(episodeMetadataListener);

            ConfigFetchTask fmMetadataTask = new ConfigFetchTask(episodeMetadataListener);

            // start new an async web request
            fmMetadataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { fmEpisodesUri });
        }
    }
    /**
     * A null url reports at once with a null url, a null bitmap and result 0, without touching the
     * loader. Any other url goes to ImageLoader.loadImage with the requested width and height.
     */
    public static void fetchImage(String url, BitmapCallback callback, int width, int height) {
        if(url == null) {
            callback.onBitmapLoaded(null, null, 0);
        } else {
            ImageLoader.getInstance().loadImage(url, callback, width, height);
        }
    }

}
