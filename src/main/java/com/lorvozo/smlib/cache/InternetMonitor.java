/*
 * Polls network availability and reports changes to a ConnectionListener. state starts as UNKNOWN,
 * so the check in the constructor always reports once. startMonitoring checks again and starts a
 * MonitorTimeoutTask that sleeps 5000 ms. That task then calls updateState, stopMonitoring and
 * startMonitoring, so the cycle repeats until a stopMonitoring call cancels a sleeping task. The
 * listener hears only changes between CONNECTED and DISCONNECTED.
 */
package com.lorvozo.smlib.cache;

import android.content.Context;

/**
 * Checking Internet State
 */
public class InternetMonitor {
    private ConnectionListener listener = null;
    private Context context = null;
    private ConnectionState state = ConnectionState.UNKNOWN;
    private MonitorTimeoutTask monitorTask = null;

    public InternetMonitor(ConnectionListener connectionListener, Context ct) {
        AppLog.debug("SMInternetMonitor", this + "SMInternetMonitor creation");
        this.listener = connectionListener;
        context = ct;
        updateState();

    }

    /**
     * Cancels the pending check and sets the monitor task to null
     */
    public void stopMonitoring() {
        AppLog.debug("SMInternetMonitor", this + " : stopMonitoring");
        if (monitorTask != null) {
            monitorTask.cancel(true);
            monitorTask = null;
        }
    }

    /**
     * Starting Monitoring Internet State
     */
    public void startMonitoring() {
        AppLog.debug("SMInternetMonitor", this + " : startMonitoring");
        // A non-null task means a cycle is already running, so repeated calls do not start extra
        // tasks.
        if (monitorTask == null) {

            monitorTask = new MonitorTimeoutTask(this);
            updateState();
            // task waits for the interval
            monitorTask.execute(MILLIS_BETWEEN_CHECKS);
        }

    }

    protected void updateState() {
        final ConnectionState newState;

        if (Utility.isNetworkAvailable(context)) {
            newState = ConnectionState.CONNECTED;
        } else {
            newState = ConnectionState.DISCONNECTED;
        }
        // "Unknown" does not get reported.
        if (newState != state) {
            // The listener runs before state is updated, so during the callback state still holds
            // the old value.
            listener.onConnectionChanged(newState);
            state = newState;
        }
    }

    private static final int MILLIS_BETWEEN_CHECKS = 5000;
}
