/*
 * Wraps a caller's BitmapCallback so that a finished load first frees its slot in the owning
 * ImageLoadQueue and only then notifies the caller. That release may start the next pending load.
 * isLoading is passed through to the caller's callback, or is true when there is none.
 */
package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;

/**
 *  container for wrapping callbacks directly for release
 */
class ImageLoadCallbackWrapper implements com.lorvozo.smlib.model.task.BitmapCallback {
    final ImageLoadQueue owner;
    private final String url;
    private final com.lorvozo.smlib.model.task.BitmapCallback callback;
    ImageLoadCallbackWrapper(ImageLoadQueue owner, String url, com.lorvozo.smlib.model.task.BitmapCallback callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(String imageUrl, Bitmap bitmap, int result) {
        if(url != null) {
            owner.release(url);
        }
        if(callback != null) {
            callback.onBitmapLoaded(imageUrl, bitmap, result);
        }
    }

    @Override
    public boolean isLoading(String url) {
        return  (callback != null) ? callback.isLoading(url) : true;
    }
}
