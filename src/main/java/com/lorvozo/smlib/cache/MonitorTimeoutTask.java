/*
 * An AsyncTask that sleeps for the given number of milliseconds on a background thread. When it
 * completes, it asks its InternetMonitor to recheck the network and to restart monitoring with a
 * fresh task. Cancelling it interrupts the sleep, and the cancelled path only logs without
 * restarting.
 */
package com.lorvozo.smlib.cache;

import android.os.AsyncTask;

/**
 * Monitoring InternetMonitor Connectivity States.
 */

class MonitorTimeoutTask extends AsyncTask<Integer, Long, Long> {

    final InternetMonitor monitor;

    MonitorTimeoutTask(final InternetMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Waits for the given number of milliseconds.
     */
    @Override
    protected Long doInBackground(final Integer... params) {
        AppLog.logVerbose("SMInternetMonitor", "Starting Timeout task : " + this);

        try {
            Thread.sleep(params[0].intValue());
        } catch (final InterruptedException e) {
            e.printStackTrace();
            AppLog.logVerbose("SMInternetMonitor", "Timeout task canceled by exception ; " + this);
        }
        return Long.valueOf(0);
    }

    /**
     * Rechecks the connection and restarts monitoring.
     */
    protected void onTimeout(final Long result) {
        // A task cancelled after its sleep ended does not recheck or restart.
        if (!isCancelled()) {
            AppLog.logVerbose("SMInternetMonitor", "Timeout reached ! " + this);
            monitor.updateState();
            // stopMonitoring clears the monitor's reference to this task. Without it,
            // startMonitoring would still see a task and would not start the next one.
            monitor.stopMonitoring();
            monitor.startMonitoring();
        }
    }

    @Override
    protected void onCancelled(final Long result) {
        AppLog.logVerbose("SMInternetMonitor", "Timeout task canceled : " + this);
    }

    @Override
    protected void onPostExecute(final Long result) {
        onTimeout(result);
    }

}
