package com.lorvozo.smadobeprimetime.utils;

/**
 * Listener notified on each tick of a {@link PeriodicTicker}.
 */
public interface TickListener {
    /**
     * Called on the ticker's Timer thread with the ticker's name, so one listener can tell several
     * tickers apart.
     */
    void onTick(String tickName);
}
