package com.lorvozo.smlib.config;

/**
 * Receives true when the update file was fetched and parsed into UpdateConfig, and false for an
 * empty or unreadable response.
 */
public interface UpdateCallback {
    void onUpdateComplete(boolean success);
}
