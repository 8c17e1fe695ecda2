package com.lorvozo.smlib.model.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.DiskImageCache;

/**
 * Asynchronous task that decodes an image.
 */
public class DecodeImageTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Written in decode on the background thread and read in deliver on the main thread, in that
     * order.
     */
    private Bitmap bitmap = null;
    private String fileName = null;

    private BitmapCallback callback;

    public DecodeImageTask(BitmapCallback listener) {
        callback = listener;
    }

    public BitmapCallback getCallback() {
        return callback;
    }

    /**
     * Called to start the thread, on the background thread
     *
     * @param args
     * @return
     */
    protected Boolean decode(String... args) {
        bitmap = null;
        // With no file name, deliver still calls back, with a null file name and bitmap.
        if (args.length == 0) {
            AppLog.logError("SMDecodeImage", "file name parameter is absent");
            return false;
        } else {
            fileName = args[0];

            // The result is passed to the callback unchanged, null included.
            bitmap = DiskImageCache.loadBitmap(fileName);
        }
        return true;
    }

    /**
     * Called to post process, on the main thread
     *
     * @param success
     */
    protected void deliver(Boolean success) {
        // success is not checked. The callback learns of failure only through a null bitmap.
        AppLog.debug("SMDecodeImage", "image load complete: " + fileName);
        if (callback != null) {
            // cache level 2: loaded from disk
            callback.onBitmapLoaded(fileName, bitmap, 2);
        }
    }

    @Override
    protected Boolean doInBackground(String... args) {
        return decode(args);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        deliver(aBoolean);
    }
}
