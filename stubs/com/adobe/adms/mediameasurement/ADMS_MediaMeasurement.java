/*
 * Stand-in for Adobe ADMS ADMS_MediaMeasurement: video tracking. It keeps the settings the app
 * sets (context data mapping, milestones, tracking interval) and the state of each opened item;
 * play/stop/close move the offset and add up the time played, and a play or stop that reaches a
 * milestone percentage records a measurement hit naming that milestone. Each call is written to
 * the log (tag ADMS_MediaMeasurement). Nothing is sent over the network.
 */
package com.adobe.adms.mediameasurement;

import android.util.Log;

import com.adobe.adms.measurement.ADMS_Measurement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class ADMS_MediaMeasurement {
    private static final String TAG = "ADMS_MediaMeasurement";
    private static ADMS_MediaMeasurement instance;

    public Hashtable contextDataMapping;
    public int trackSeconds;
    public boolean segmentByMilestones;
    public String trackMilestones;
    public boolean segmentByOffsetMilestones;
    public String trackOffsetMilestones;

    private final Map<String, ADMS_MediaState> items = new HashMap<String, ADMS_MediaState>();
    private final Map<String, Set<String>> reachedMilestones = new HashMap<String, Set<String>>();

    private ADMS_MediaMeasurement() {
    }

    public static synchronized ADMS_MediaMeasurement sharedInstance() {
        if (instance == null) {
            instance = new ADMS_MediaMeasurement();
        }
        return instance;
    }

    public synchronized void open(String name, double length, String playerName) {
        Log.i(TAG, "open " + name + " length " + length + " player " + playerName);
        items.put(name, new ADMS_MediaState(name, length, playerName));
        reachedMilestones.put(name, new HashSet<String>());
    }

    public synchronized void play(String name, double offset) {
        Log.i(TAG, "play " + name + " at " + offset);
        ADMS_MediaState state = items.get(name);
        if (state == null) {
            return;
        }
        state.offset = offset;
        state.isPlaying = true;
        checkMilestones(state);
    }

    public synchronized void stop(String name, double offset) {
        Log.i(TAG, "stop " + name + " at " + offset);
        ADMS_MediaState state = items.get(name);
        if (state == null) {
            return;
        }
        if (state.isPlaying && offset > state.offset) {
            state.timePlayed += offset - state.offset;
        }
        state.offset = offset;
        state.isPlaying = false;
        checkMilestones(state);
    }

    public synchronized void close(String name) {
        Log.i(TAG, "close " + name);
        ADMS_MediaState state = items.remove(name);
        reachedMilestones.remove(name);
        if (state != null) {
            state.isPlaying = false;
            state.complete = state.length > 0 && state.offset >= state.length;
        }
    }

    /**
     * Records one hit for each percentage in trackMilestones that the offset has passed for the
     * first time, with the event that contextDataMapping's "a.media.milestones" gives it.
     */
    private void checkMilestones(ADMS_MediaState state) {
        if (trackMilestones == null || state.length <= 0) {
            return;
        }
        Set<String> reached = reachedMilestones.get(state.name);
        double percent = state.offset * 100.0 / state.length;
        for (String milestone : trackMilestones.split(",")) {
            String key = milestone.trim();
            try {
                if (!reached.contains(key) && percent >= Double.parseDouble(key)) {
                    reached.add(key);
                    Object mapping = contextDataMapping != null ? contextDataMapping.get("a.media.milestones") : null;
                    Object event = mapping instanceof Map ? ((Map) mapping).get(key) : null;
                    if (event != null) {
                        ADMS_Measurement.sharedInstance().trackEvents(event.toString());
                    }
                }
            } catch (NumberFormatException ignored) {
                // a milestone that is not a number is skipped
            }
        }
    }
}
