package com.lorvozo.smlib.model.task;

import android.os.AsyncTask;
import android.os.Handler;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.config.SharedConfig;

import java.util.HashMap;

/**
 * Asynchronous task to refresh the content lock used for concurrency management.
 */
public class ConcurrentTask implements Runnable {

    /**
     * Read once when the class loads, so SmApplication must already hold its shared config by
     * then.
     */
    private final static SharedConfig config = SmApplication.getInstance().getSharedConfig();

    /**
     * Static, so an interval from one task's params stays in place for later tasks.
     */
    private static int lockIntervalMs = 15000;
    /**
     * Created on the constructing thread, which must have a Looper. run is posted back to that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * lockId, lockSequenceToken and lock are read from here and replaced by
     * HeartbeatResponseListener.
     */
    HashMap params;
    private boolean paused = false;
    private boolean unlocking = false;
    private final ConfigResponseListener heartbeatListener = new HeartbeatResponseListener(this);

    /**
     * Set the lock parameters.
     *
     * @param params lock id, sequence token, lock and optional update interval
     */
    public ConcurrentTask(HashMap params) {
        this.params = params;
        String interval = (String) params.get("updateLockInterval");
        // A non-numeric value makes Integer.parseInt throw from the constructor.
        if (interval != null && !interval.isEmpty())
            lockIntervalMs = Integer.parseInt(interval);
        AppLog.debug("SMConcurrentTask", "set delay to " + lockIntervalMs);
    }

    /**
     * Start the asynchronous task.
     */
    public void start() {
        paused = false;
        unlocking = false;
        handler.removeCallbacks(this);
        // The first heartbeat goes out one lock interval (15 seconds by default) after start.
        if (!handler.postDelayed(this, lockIntervalMs))
            AppLog.logError("SMConcurrentTask", "unable to post delay handler");
    }

    /**
     * Pause execution of the asynchronous task. This only stops future tasks.
     * It will not stop a task in process.
     * Use start() to resume.
     */
    public void pause() {
        // The pending run still fires but returns without reposting, which ends the chain until
        // start.
        paused = true;
    }

    /**
     * Run the unlock process.
     */
    public void unlock() {
        // Set first so a pending run stops scheduling heartbeats.
        unlocking = true;
        String url = String.format("%s?schema=1.0&_clientId=%s&form=json&_id=%s&_sequenceToken=%s&_encryptedLock=%s",
                config.getConcurrencyUnlockUrl(),
                Utility.getDeviceId(),
                params.get("lockId"),
                params.get("lockSequenceToken"),
                params.get("lock"));
        AppLog.debug("SMConcurrentTask", "unlockUrl is: " + url);

        UnlockResponseListener listener = new UnlockResponseListener(this);
        // The URL is built from params now, so a later heartbeat response does not change it. The
        // serial executor runs it after queued heartbeats.
        new ConfigFetchTask(listener).
                executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, url);

    }

    /**
     * This is the method that contains the logic for sending the next request of the lock.
     */
    @Override
    public void run() {
    	// can't proceed to the next run until we already have the concurrency parameters from a previous run
        if (paused || unlocking || null == params.get("lockId"))
            return;

        String url = String.format("%s?schema=1.0&_clientId=%s&form=json&_id=%s&_sequenceToken=%s&_encryptedLock=%s",
                config.getConcurrencyHeartbeatUrl(),
                Utility.getDeviceId(),
                params.get("lockId"),
                params.get("lockSequenceToken"),
                params.get("lock"));
        AppLog.debug("SMConcurrentTask", "hearBeatURL is: " + url);

        if (paused || unlocking)
            return;
        // Each heartbeat sends the lock values from the latest response, which
        // HeartbeatResponseListener then replaces.
        new ConfigFetchTask(heartbeatListener).
                executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, url);

        // schedules the next run
        if (!handler.postDelayed(this, lockIntervalMs))
            AppLog.logError("SMConcurrentTask", "unable to post delay handler");
    }
}
