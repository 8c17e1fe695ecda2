/*
 * Reports whether Wi-Fi or mobile data is connected or connecting, using system services taken
 * once from the context of the first getInstance call. isWifiConnected and isMobileConnected each
 * call refresh first. They therefore return current state and overwrite the shared flags on every
 * call.
 */
package com.lorvozo.smlib.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkStatus {

    private ConnectivityManager connectivityManager = null;
    private TelephonyManager telephonyManager = null;
    private WifiManager wifiManager = null;

    private boolean wifiConnected = false;
    private boolean mobileConnected = false;

    public static NetworkStatus instance = null;

    private NetworkStatus(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // set default to false
        wifiConnected = false;
        mobileConnected = false;
    }

    /**
     * Only the first call's context is used to fetch the services; the context of later calls is
     * ignored.
     */
    public static synchronized NetworkStatus getInstance(Context context) {
        if (instance == null) {
            // create instance
            instance = new NetworkStatus(context);
        }
        return instance;
    }

    /*
     * Check the Wifi and Mobile status
     */
    public void refresh() {
        // Without a ConnectivityManager the flags keep their last values, which start as false.
        if (connectivityManager != null) {
            mobileConnected = false;
            State mobile = getMobileNetworkState();
            // A mobile link that is still connecting counts as connected; a null state counts as
            // not connected.
            if (mobile == State.CONNECTED || mobile == State.CONNECTING) mobileConnected = true;

            wifiConnected = false;
            // Wi-Fi is looked up by network type rather than as the default network, so it can
            // read true alongside mobile.
            NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeNetwork != null) {
                State wifi = activeNetwork.getState();
                if (wifi == State.CONNECTED || wifi == State.CONNECTING) wifiConnected = true;
            }
        }
    }

    public boolean isWifiConnected() {
        // get current status
        refresh();
        return wifiConnected;
    }

    public boolean isMobileConnected() {
        // get current status
        refresh();
        return mobileConnected;
    }

    public boolean hasNetworkOperator() {
        // True only when the operator string is non-null and non-empty.
        return ((telephonyManager.getNetworkOperator() != null) &&  (!telephonyManager.getNetworkOperator().equals("")));
    }

    /**
     * Returns null when the device reports no mobile network info.
     */
    public State getMobileNetworkState() {
        State state = null;
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null) {
            state = networkInfo.getState();
        }
        return state;
    }
}
