/*
 * Stand-in for Google Play Services' LocationClient (before FusedLocationProviderApi). It hands on
 * to Android's LocationManager: connect() reports onConnected on the main thread, and
 * getLastLocation() returns the newest last-known fix among the enabled providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * connect() only posts to the main looper, so onConnected or onConnectionFailed arrives later. A
 * disconnect() before then drops the callback without a report. A failure carries no resolution,
 * so its hasResolution() is false.
 */
public class LocationClient implements GooglePlayServicesClient {
    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener connectionFailedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected = false;
    private boolean connecting = false;

    public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
                          OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    @Override
    public synchronized void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean available;
                synchronized (LocationClient.this) {
                    if (!connecting) {
                        return; // disconnected before the connection finished
                    }
                    connecting = false;
                    available = getLocationManager() != null;
                    connected = available;
                }
                if (available) {
                    if (connectionCallbacks != null) {
                        connectionCallbacks.onConnected(null);
                    }
                } else if (connectionFailedListener != null) {
                    connectionFailedListener.onConnectionFailed(
                            new ConnectionResult(ConnectionResult.SERVICE_MISSING, null));
                }
            }
        });
    }

    @Override
    public synchronized void disconnect() {
        connecting = false;
        connected = false;
    }

    @Override
    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * The most recent last-known location of the enabled providers, or null when there is none or
     * the app lacks the location permission.
     */
    public Location getLastLocation() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        LocationManager manager = getLocationManager();
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // no permission for this provider
            }
        }
        return best;
    }

    private LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
