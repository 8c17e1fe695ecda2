package com.lorvozo.smlib.model.task;

import android.graphics.Bitmap;

/**
 * Interface for working with the bitmap loader.
 */
public interface BitmapCallback {

    /**
     * Notification of bitmap load completion.
     *
     * @param fileName
     * @param bmp        - value may be null on error
     * @param cacheLevel
     */
    void onBitmapLoaded(String fileName, Bitmap bmp, int cacheLevel);

    /**
     * Used to check if the image has already been requested.
     *
     * @param fileName
     * @return
     */
    boolean isLoading(String fileName);
}
