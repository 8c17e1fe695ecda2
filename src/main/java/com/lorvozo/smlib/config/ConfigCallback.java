/*
 * Reports to the caller whether a configuration fetch produced usable values.
 */
package com.lorvozo.smlib.config;

public interface ConfigCallback {
    void onConfigLoaded(boolean status);
}
