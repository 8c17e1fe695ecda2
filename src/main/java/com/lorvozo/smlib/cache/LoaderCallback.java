/*
 * Wraps a caller's BitmapCallback for an ImageLoader download. When the bitmap arrives it releases
 * the url from the loader's queue and then forwards the result. isLoading defers to the wrapped
 * listener and treats a missing listener as still wanted.
 */
package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;

import com.lorvozo.smlib.model.task.BitmapCallback;

/**
 * Callback calls when the loading complete
 */
class LoaderCallback implements BitmapCallback {
    final ImageLoader owner;
    private final String url;
    private final BitmapCallback listener;

    LoaderCallback(final ImageLoader imageLoader, final String urlPath,
                   final BitmapCallback listener) {
        this.owner = imageLoader;
        this.url = urlPath;
        this.listener = listener;
    }

    @Override
    public void onBitmapLoaded(final String urlPath, final Bitmap bitmap, final int status) {
        // once complete, pull it from the queue
        if (url != null) {
            // The release comes before the listener call, so the queue entry is freed even if the
            // listener throws.
            owner.release(url);
        }

        // notify the originating listener
        if (listener != null) {
            listener.onBitmapLoaded(urlPath, bitmap, status);
        }
    }

    @Override
    public boolean isLoading(final String url) {
        return listener != null ? listener.isLoading(url) : true;
    }
}
