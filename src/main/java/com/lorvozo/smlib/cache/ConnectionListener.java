package com.lorvozo.smlib.cache;

/**
 * Interface for Receiving Connection Changes
 */
public interface ConnectionListener {
    /**
     * Called only when the checked state differs from the last reported one.
     */
    void onConnectionChanged(ConnectionState connectionState);

}
