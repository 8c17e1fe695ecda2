package com.lorvozo.smlib.cache;

/**
 * <P>Title: EpisodesCallback.java</P>
 * <P/>
 * <P>Description: An interface for receiving the result of an episodes data fetch.</P>
 */
public interface EpisodesCallback {
    /**
     * success is false when episode data could not be loaded into the content cache.
     */
    public void onComplete(boolean success);
}
