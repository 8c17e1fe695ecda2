package com.lorvozo.smlib.model.task;

import android.graphics.Bitmap;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.DiskImageCache;

/**
 * Asynchronous task that fetches and decodes an image.
 */
public class HttpImageTask extends ConfigFetchTask {

    private BitmapCallback callback = null;
    private Bitmap bitmap = null;
    private String url = null;
    private int width = 0;
    private int height = 0;

    public HttpImageTask(BitmapCallback listener, int w, int h) {
        super("GET", null);
        callback = listener;
        width = w;
        height = h;
    }

    public BitmapCallback getCallback() {
        return callback;
    }

    /**
     * Called to post process, on the main thread
     *
     * @param bytes
     */
    @Override
    protected void onPostExecute(byte[] bytes) {
        // bytes is ignored. A failed download reaches the callback as a null bitmap for url.
        if (callback != null) {
            // cache level 3: loaded from the network
            callback.onBitmapLoaded(url, bitmap, 3);
        } else {
            AppLog.logError("SMHttpImageTask", "listener is null");
        }
    }

    /**
     * Called to start the thread, on the background thread
     *
     * @param args
     * @return
     */
    @Override
    protected byte[] doInBackground(String... args) {
        if (args.length == 0) {
            AppLog.logError("SMHttpImageTask", "Url parameter is absent");
            // url stays null, so the callback receives a null url and a null bitmap.
            return null;
        } else {
            // Kept so onPostExecute can report which request finished, even on failure.
            url = args[0];
            // import the file from the network instead
            byte[] contents = fetchBytes(url, null);
            // keep the contents unless we failed to save the downloaded file
            boolean save = DiskImageCache.saveImageFile(url, contents, width, height);
            if (save)
                bitmap = DiskImageCache.loadBitmap(url);
            else
                bitmap = null;
            // One byte, 1 if saved and 0 if not, so the result is non-null whenever a url was
            // given.
            return new byte[]{(byte) (save ? 1 : 0)};
        }
    }
}
