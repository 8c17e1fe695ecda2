package com.lorvozo.smlib.cache;

/**
 * <P>Title: FeaturedCallback.java</P>
 * <P/>
 * <P>Description: An interface for receiving the result of a featured data fetch.</P>
 */
public interface FeaturedCallback {
    /**
     * success carries the result of loading featured data into the content cache.
     */
    public void onComplete(boolean success);
}
