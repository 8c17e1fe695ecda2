package com.lorvozo.smlib.cache;

/**
 * Start-up preparation of the cache storage, called from SmApplication.onCreate, and the hook run
 * before each disk-cached image is decoded.
 */
public class AppInitializer {

    /**
     * Creates the "file" and "image" folders under the app cache dir, so the first reads and
     * writes find them.
     */
    public static void initialize() {
        FileCache.getStorageDir();
        DiskImageCache.getImageDirectory();
    }

    /**
     * Called under DiskImageCache's lock before a file is decoded. Nothing needs preparing.
     */
    public static void prepareBitmapDecode() {
    }
}
