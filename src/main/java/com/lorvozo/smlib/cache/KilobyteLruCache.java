package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

class KilobyteLruCache extends LruCache {
    final MemoryBitmapCache owner;

    /**
     * @param cache The parent, Lru-fronted cache.
     * @param size  The cache size limit to impose, in kilobytes.
     */
    KilobyteLruCache(final MemoryBitmapCache cache, final int size) {
        super(size);
        owner = cache;
    }


    /**
     * Returns the size of the cached item, measured in kilobytes.
     */
    @Override
    protected int sizeOf(final Object key, final Object value) {
        return getKilobyteSize((String) key, (Bitmap) value);
    }


    /**
     * @param key   Unused.
     * @param value The cached bitmap.
     * @return The size of the bitmap in kilobytes.
     */
    protected int getKilobyteSize(final String key, final Bitmap value) {
        // Integer division floors, so a bitmap under 1024 bytes counts as 0; e.g. 300x200
        // ARGB_8888 is 240,000 bytes, counted as 234.
        return value.getByteCount() / 1024;
    }

}
