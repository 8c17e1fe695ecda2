package com.lorvozo.smlib.cache;

/**
 * Defining Connection States
 */
public enum ConnectionState {
    /**
     * Only InternetMonitor's starting value; updateState never produces it, so listeners never
     * receive it.
     */
    UNKNOWN,
    CONNECTED,
    DISCONNECTED;
}
