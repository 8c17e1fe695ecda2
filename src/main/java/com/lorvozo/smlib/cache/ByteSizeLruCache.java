package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * LRU cache that measures bitmaps in bytes.
 */
class ByteSizeLruCache extends LruCache {
    final BitmapMemoryCache owner;

    /**
     * @param cache The parent, Lru-fronted cache.
     * @param size  The cache size limit to impose, in bytes.
     */
    ByteSizeLruCache(final BitmapMemoryCache cache, final int size) {
        super(size);
        owner = cache;
    }

    /**
     * Returns the size of the cached item, measured in bytes.
     */
    @Override
    protected int sizeOf(final Object key, final Object value) {
        // Must use the same unit as the limit given to super, bytes, and must not change while the
        // bitmap stays cached.
        return getBitmapSize((String) key, (Bitmap) value);
    }


    /**
     * @param key   Unused.
     * @param value The cached bitmap.
     * @return The size of the bitmap in bytes.
     */
    protected int getBitmapSize(final String key, final Bitmap value) {
        return value.getByteCount();
    }

}
