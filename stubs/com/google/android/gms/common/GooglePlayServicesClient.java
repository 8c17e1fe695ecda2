/*
 * Stand-in for Google Play Services' GooglePlayServicesClient (the LocationClient era): a client
 * that connects asynchronously and reports through ConnectionCallbacks or
 * OnConnectionFailedListener.
 */
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

    void connect();

    void disconnect();

    boolean isConnected();

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
