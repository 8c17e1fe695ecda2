/*
 * Returns an image from the shared in-memory cache when it is there. Otherwise it starts a fetch
 * through FeedFetchHelper and returns the fallback bitmap stored in bitmapCache under defaultMode,
 * which is null when no entry exists.
 */
package com.lorvozo.smlib.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import com.lorvozo.smlib.model.task.BitmapCallback;

public class BitmapLoader {
    private static Map bitmapCache = new HashMap();

    public static Bitmap loadBitmap(String url, BitmapCallback callback, boolean isCachingEnabled, int maxWidth, int maxHeight, DefaultMode defaultMode) {
        MemoryBitmapCache memoryBitmapCache = MemoryBitmapCache.getInstance();
        Bitmap bitmap = memoryBitmapCache.getBitmap(url);

        if (bitmap == null) {
            // With caching on, the callback is wrapped so the fetched bitmap is stored in memory
            // before the caller's callback receives it.
            if (isCachingEnabled) {
                FeedFetchHelper.fetchImage(url, new CachingBitmapCallback(memoryBitmapCache, callback), maxWidth, maxHeight);
            } else {
                FeedFetchHelper.fetchImage(url, callback, maxWidth, maxHeight);
            }
            bitmap = (Bitmap)bitmapCache.get(defaultMode);
        }

        return bitmap;
    }
}
