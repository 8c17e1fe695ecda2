/*
 * Stand-in for Adobe ADMS (SiteCatalyst/Omniture) ADMS_Measurement: the app's analytics singleton.
 * It keeps the report variables the app sets (eVars, props, events, channel, app state ...) and,
 * on each track call, builds a hit from them and records it in a short in-memory list and in the
 * log (tag ADMS_Measurement, "hit: <url>"); with debug logging on, with more detail. Nothing is sent over the network.
 */
package com.adobe.adms.measurement;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ADMS_Measurement {
    private static final String TAG = "ADMS_Measurement";
    private static final int MAX_RECORDED_HITS = 100;
    private static ADMS_Measurement instance;

    private Context context;
    private String reportSuiteIds;
    private String trackingServer;
    private boolean debugLogging;
    private boolean ssl;
    private boolean offlineTrackingEnabled;
    private int offlineHitLimit;
    private final Map<Integer, String> evars = new TreeMap<Integer, String>();
    private final Map<Integer, String> props = new TreeMap<Integer, String>();
    private String events;
    private String appState;
    private String appSection;
    private String channel;
    private String currencyCode;
    private Object currentActivity;
    private final List<String> hits = new ArrayList<String>();

    private ADMS_Measurement() {
    }

    public static synchronized ADMS_Measurement sharedInstance() {
        if (instance == null) {
            instance = new ADMS_Measurement();
        }
        return instance;
    }

    public static synchronized ADMS_Measurement sharedInstance(Context context) {
        ADMS_Measurement measurement = sharedInstance();
        if (context != null) {
            measurement.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return measurement;
    }

    public synchronized void configureMeasurement(String reportSuiteIds, String trackingServer) {
        this.reportSuiteIds = reportSuiteIds;
        this.trackingServer = trackingServer;
    }

    public synchronized void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    public synchronized void setOfflineHitLimit(int limit) {
        this.offlineHitLimit = limit;
    }

    public synchronized void setOfflineTrackingEnabled(boolean enabled) {
        this.offlineTrackingEnabled = enabled;
    }

    public synchronized void setSSL(boolean ssl) {
        this.ssl = ssl;
    }

    /**
     * A null value removes the variable.
     */
    public synchronized void setEvar(int number, String value) {
        if (value == null) {
            evars.remove(number);
        } else {
            evars.put(number, value);
        }
    }

    public synchronized void setProp(int number, String value) {
        if (value == null) {
            props.remove(number);
        } else {
            props.put(number, value);
        }
    }

    public synchronized void setEvents(String events) {
        this.events = events;
    }

    public synchronized void setAppState(String appState) {
        this.appState = appState;
    }

    public synchronized void setAppSection(String appSection) {
        this.appSection = appSection;
    }

    public synchronized void setChannel(String channel) {
        this.channel = channel;
    }

    public synchronized void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Records a hit with the variables currently set.
     */
    public synchronized void track() {
        record(events);
    }

    /**
     * Records a hit carrying the given events, without keeping them for later hits.
     */
    public synchronized void trackEvents(String events) {
        record(events);
    }

    public synchronized void startActivity(Context activity) {
        currentActivity = activity;
        if (context == null && activity != null) {
            context = activity.getApplicationContext();
        }
    }

    public synchronized void stopActivity() {
        currentActivity = null;
    }

    /**
     * The Adobe library sends each hit to the tracking server. This stub only builds the URL,
     * keeps the latest 100 in hits by dropping the oldest, and logs it.
     */
    private void record(String hitEvents) {
        StringBuilder hit = new StringBuilder();
        hit.append(ssl ? "https://" : "http://").append(trackingServer).append("/b/ss/").append(reportSuiteIds);
        append(hit, "pageName", appState);
        append(hit, "ch", channel);
        append(hit, "events", hitEvents);
        append(hit, "section", appSection);
        append(hit, "cc", currencyCode);
        for (Map.Entry<Integer, String> evar : evars.entrySet()) {
            append(hit, "v" + evar.getKey(), evar.getValue());
        }
        for (Map.Entry<Integer, String> prop : props.entrySet()) {
            append(hit, "c" + prop.getKey(), prop.getValue());
        }
        if (hits.size() >= MAX_RECORDED_HITS) {
            hits.remove(0);
        }
        hits.add(hit.toString());
        Log.i(TAG, "hit: " + hit);
        if (debugLogging) {
            // offlineTrackingEnabled and offlineHitLimit change nothing here but this debug line,
            // whereas the Adobe library uses them to store hits while the device is offline.
            Log.d(TAG, "hit: " + hit + (currentActivity != null ? " (" + currentActivity.getClass().getSimpleName() + ")" : "")
                    + (offlineTrackingEnabled ? " offline limit " + offlineHitLimit : ""));
        }
    }

    private static void append(StringBuilder hit, String key, String value) {
        if (value != null && !value.isEmpty()) {
            hit.append(hit.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(value);
        }
    }
}
