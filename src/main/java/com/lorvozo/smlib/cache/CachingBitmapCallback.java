/*
 * Wraps a bitmap callback so each loaded bitmap is added to a MemoryBitmapCache before the wrapped
 * callback, if there is one, receives it.
 */
package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;

import com.lorvozo.smlib.model.task.BitmapCallback;

class CachingBitmapCallback implements BitmapCallback {
    private final MemoryBitmapCache bitmapCache;
    private final BitmapCallback delegate;

    CachingBitmapCallback(MemoryBitmapCache bitmapCache, BitmapCallback delegate) {
        this.bitmapCache = bitmapCache;
        this.delegate = delegate;
    }

    @Override
    public void onBitmapLoaded(String url, Bitmap bitmap, int id) {
        bitmapCache.addBitmap(url, bitmap);
        if (delegate != null) delegate.onBitmapLoaded(url, bitmap, id);
    }

    @Override
    public boolean isLoading(String url) {
        // With no delegate, any url is reported as still loading.
        return delegate != null ? delegate.isLoading(url) : true;
    }
}
