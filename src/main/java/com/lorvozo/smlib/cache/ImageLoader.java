package com.lorvozo.smlib.cache;

import android.os.AsyncTask;

import com.lorvozo.smlib.model.task.BitmapCallback;
import com.lorvozo.smlib.model.task.HttpImageTask;

import java.io.File;

/**
 * Loads images through a load queue.
 */
public class ImageLoader extends LoadQueue {

    private static ImageLoader instance;

    public ImageLoader() {
        super(2);
    }

    /**
     * Lazily created shared instance; the constructor is public, so other instances can still
     * exist.
     */
    public synchronized static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }

        return instance;
    }

    /**
     * Load an image from the url
     *
     * @param urlPath  the image url
     * @param listener notified when the image is loaded
     * @param width    requested width
     * @param height   requested height
     * @return false if there is no cache path for the url
     */
    public boolean loadImage(final String urlPath, final BitmapCallback listener,
                             final int width, final int height) {
        // True on a cache hit or when a download is queued; false only for an empty cache path,
        // and the listener is not called then.
        boolean started = true;

        final String cachePath = DiskImageCache.getImageFilePath(urlPath);
        if (cachePath.isEmpty()) {
            started = false;
        } else {
            // On a cache hit width and height are not passed on; they reach only the download
            // task.
            final File cacheFile = new File(cachePath);

            // we either hit the cachePath or the network
            if (cacheFile.exists()) {
                // the cached file goes through the bitmap load queue
                ImageLoadQueue.getInstance().loadImage(urlPath, listener);
            } else {
                // add it to the queue for download and processing
                final LoaderCallback callback = new LoaderCallback(this, urlPath, listener);
                final HttpImageTask loader = new HttpImageTask(callback, width, height);

                enqueue(urlPath, loader);
            }
        }

        return started;
    }

    /**
     * @param url  The image URL.
     * @param task The associated ImageLoader task.
     * @return true if the task should execute, otherwise false.
     */
    protected synchronized boolean shouldLoad(final String url, final HttpImageTask task) {
        final BitmapCallback callback = task.getCallback();
        // A task without a callback always loads; otherwise the callback can refuse a url that is
        // no longer wanted.
        return callback != null ? callback.isLoading(url) : true;
    }

    @Override
    protected boolean canLoad(final String key, final Object data) {
        return shouldLoad(key, (HttpImageTask) data);
    }

    /**
     * Issues the given ImageLoader task and image URL.
     *
     * @param url  The image URL.
     * @param task The associated ImageLoader task.
     */
    protected void startDownload(final String url, final HttpImageTask task) {
        // Queue bookkeeping runs before the task starts, so it is in place before LoaderCallback
        // can call release. THREAD_POOL_EXECUTOR lets downloads run in parallel.
        super.load(url, task);
        // This loads the task in another thread
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    protected void load(final String key, final Object data) {
        startDownload(key, (HttpImageTask) data);
    }


}
