package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.lorvozo.smlib.app.SmApplication;

/**
 * Cache for Bitmap using the LRU (Least Recently Used) algorithm
 * to discard least recently used bitmap in order to to make
 * room for new bitmap
 */
public class BitmapMemoryCache implements com.android.volley.toolbox.ImageLoader.ImageCache {

    /**
     * The {@link android.util.LruCache} holding the bitmaps, sized in bytes.
     */
    LruCache cache = new ByteSizeLruCache(this, calculateCacheSize());

    // ** Cache size in bytes: eight bytes per screen pixel.
    public int calculateCacheSize() {
        // Four bytes per ARGB_8888 pixel, two screens' worth: 1080x1920 gives 2,073,600 x 8 =
        // 16,588,800 bytes. The unit must match ByteSizeLruCache.sizeOf.
        DisplayMetrics metrics = SmApplication.getInstance().getResources().getDisplayMetrics();
        int maxImageCache = metrics.heightPixels * metrics.widthPixels * 4 * 2;
        AppLog.debug("SMLruImageCache", "MemoryDebug maxImageCache: " + maxImageCache);
        return maxImageCache;
    }

    /**
     * @param url The URL of the bitmap.
     * @return The bitmap if found in the cache, otherwise null.
     */
    @Override
    public synchronized Bitmap getBitmap(final String url) {
        return (Bitmap) cache.get(url);
    }

    /**
     * Adds a bitmap to the memory cache, except show details logos.
     *
     * @param url    The URL of the bitmap.
     * @param bitmap The bitmap to add.
     */
    @Override
    public synchronized void putBitmap(final String url, final Bitmap bitmap) {
        // Case-sensitive substring match anywhere in the url; such bitmaps are never stored, so
        // getBitmap always misses for them. A null url throws.
        if (!url.contains("showdetailslogo")) {
            cache.put(url, bitmap);
        }
    }

    /**
     * clear up cache
     */
    public synchronized void clearCache() {
        cache.evictAll();
    }
}
