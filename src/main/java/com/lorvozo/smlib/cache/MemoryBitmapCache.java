package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Provides access to the in-memory bitmap cache.
 *
 * <p>This class is implemented as a singleton.</p>
 *
 */
public class MemoryBitmapCache {

    /**
     * The singleton.
     */
    private static MemoryBitmapCache instance = null;

    /**
     * The cache instance.
     */
    private LruCache cache;

    /**
     * Instantiates a new <code>MemoryBitmapCache</code>.
     */
    private MemoryBitmapCache() {
        // ** default memory cache size is 1/6th of max memory
        final int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 6;
        // The limit is in kilobytes to match KilobyteLruCache.sizeOf; e.g. 256 MB max memory gives
        // 262,144 / 6 = 43,690 KB.
        cache = new KilobyteLruCache(this, maxSize);
    }

    /**
     * Returns the singleton instance of the <code>MemoryBitmapCache</code>.
     *
     * @return the instance of the <code>MemoryBitmapCache</code>.
     */
    public static synchronized MemoryBitmapCache getInstance() {
        // Lazily created; synchronized so concurrent first calls share one instance.
        if (instance == null) {
            instance = new MemoryBitmapCache();
        }
        return instance;
    }

    /**
     * Returns the bitmap perhaps associated with the given URL.
     *
     * @param url The URL of a bitmap that may be in cache.
     * @return the bitmap or <code>null</code> if no bitmap is associated with
     * <code>url</code>.
     */
    public synchronized Bitmap getBitmap(final String url) {
        return (Bitmap) cache.get(url);
    }

    /**
     * Adds a bitmap to the cache associated with the given URL, if it does not
     * already exist.
     *
     * @param url    the URL of the bitmap.
     * @param bitmap the bitmap.
     */
    public synchronized void addBitmap(final String url, final Bitmap bitmap) {
        if (url == null) {
            AppLog.logError("SMMemoryCache", "addBitmap url is null");
        } else if (bitmap == null) {
            AppLog.logError("SMMemoryCache", "bitmap is null for url: " + url);
        } else {
            // The first bitmap stored for a url wins; later ones are ignored until it is evicted.
            if (getBitmap(url) == null) {
                cache.put(url, bitmap);
            }
        }
    }


}
