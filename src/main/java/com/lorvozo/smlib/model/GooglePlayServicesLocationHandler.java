/*
 * Decides whether the device is in an allowed country and reports the verdict to registered state
 * listeners. It does this by wrapping a Play Services LocationClient in a singleton. startTracking
 * resets the state, installs the listeners and either uses the current last location or connects;
 * onConnected then delivers the location to handleLocation. From there the location goes either to
 * a LocationUpdateListener or to a background GeocodeTask, which posts a CountryNameTask back on
 * the Handler. If the Geocoder fails, an HTTP geocode is sent through ConfigFetchTask, and its
 * reply is parsed in onResponse. Each notifyListeners round records the state, disconnects the
 * client and clears all state listeners, so listeners must register again for every round.
 */
package com.lorvozo.smlib.model;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.task.ConfigFetchTask;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GooglePlayServicesLocationHandler
        implements com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks,
        com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener,
        ConfigResponseListener {

    private static final String TAG = "LocationHandler";

    private static GooglePlayServicesLocationHandler instance = null;
    /**
     * Package-visible because LocationTimeoutTask reads it. It keeps the most recent non-null
     * location, and fallbackToHttpGeocode reads its coordinates.
     */
    Location lastLocation;
    com.google.android.gms.location.LocationClient locationClient;
    private LocationUpdateListener listener = null;
    private LocationRequest locationRequest;
    private Context context = null;
    public Activity activity = null;
    private Handler handler = null;
    private LocationManager locationManager = null;
    /**
     * Written by dispatchState and reset to INIT by startTracking and resetState; isWrongCountry
     * reads it.
     */
    private LocationState state = LocationState.INIT;
    private boolean connecting = false;
    private Runnable timeoutTask = new LocationTimeoutTask(this);

    /**
     * Raw list of LocationStateListener objects. disconnect() clears it, so it is empty after
     * every dispatch round.
     */
    private ArrayList stateListeners = new ArrayList();

    /**
     * The Handler created here binds to the looper of whichever thread first calls getInstance().
     * CountryNameTask and the timeout task run on that thread.
     */
    private GooglePlayServicesLocationHandler(Context context) {

        lastLocation = null;
        locationClient = null;
        this.context = context;
        locationClient = new com.google.android.gms.location.LocationClient(this.context, this, this);
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(102);
        locationRequest.setNumUpdates(10);

        handler = new Handler();
    }

    /**
     * Iterates over a clone of the list because each dispatch calls disconnect(), which clears
     * stateListeners. Iterating the live list would be changed mid-loop. With no listeners nothing
     * happens, and state is not updated either.
     */
    synchronized void notifyListeners(LocationState state) {
        ArrayList copyListeners;
        copyListeners = (ArrayList) stateListeners.clone();
        if (copyListeners.size() == 0)
            return;

        Iterator i = copyListeners.iterator();
        while(i.hasNext()) {
            LocationStateListener listener = (LocationStateListener)i.next();
            dispatchState(state, listener);
        }
        copyListeners.clear();
    }

    private void dispatchState(final LocationState state, final LocationStateListener listener) {
        Log.d(TAG, "statTransmission: " + state);
        // The state is recorded before the callback, so isWrongCountry() is already current inside
        // onWrongCountry().
        this.state = state;
        // INIT matches no case. It is still recorded, and disconnect() still runs, but no callback
        // fires.
        switch (state) {
            case ALLOWED_COUNTRY:
                listener.onAllowedCountry();
                break;

            case WRONG_COUNTRY:
                listener.onWrongCountry();
                break;

            case SEARCHING_TIMEOUT:
                listener.onSearchingTimeout();
                break;
        }
        // Runs once per listener, so every round ends with the client disconnected and all
        // listeners removed.
        disconnect();
    }

    /**
     * Not synchronized. The first call should come from a thread with a looper, because the
     * constructor creates a Handler.
     */
    public static GooglePlayServicesLocationHandler getInstance() {
        if (instance == null) {
            AppLog.debug(TAG, "Creating a new GooglePlayServices_LocationHandler");
            instance = new GooglePlayServicesLocationHandler(SmApplication.getInstance());
        }

        return instance;
    }


    @Override
    public void onDisconnected() {
    }

    /**
     * A null location falls back to lastLocation, and a non-null one replaces it.
     */
    private void handleLocation(final Location location) {
        boolean useLastLocation = false;
        if (location == null) {
            useLastLocation = true;
        } else {
            lastLocation = location;
        }

        // When a LocationUpdateListener is set, the location goes only to it and the client
        // disconnects; no geocoding happens. The forwarded value may be null if no location has
        // ever been received.
        if (listener != null) {

            if (useLastLocation)
                listener.onLocationUpdate(lastLocation);
            else
                listener.onLocationUpdate(location);

            locationClient.disconnect();

        } else {
            // Geocoding starts only when a location exists and at least one state listener is
            // waiting. Otherwise nothing is reported this round.
            Location target = useLastLocation ? lastLocation : location;
            if (target != null) {
                if(stateListeners.size()>0)
                    startGeocode(target);
            }

        }
    }

    /**
     * Starts a new thread per call, because the Geocoder lookup below blocks.
     */
    public void startGeocode(Location location) {
        (new Thread(new GeocodeTask(this, location))).start();
    }

    /**
     * Runs on the GeocodeTask thread. Its result reaches listeners by posting to the Handler.
     */
    final void reverseGeocode(Location location) {

        Log.e(TAG, "updateGeoLocation Location: " + location.toString());
        if (location != null) {

            Geocoder geoCoder = new Geocoder(SmApplication.getInstance(), Locale.CANADA);
            List<Address> addresses;
            try {
                // Without a network connection the IOException is thrown here on purpose, so the
                // offline case takes the same HTTP fallback path as a Geocoder failure.
                if( Utility.isNetworkAvailable(SmApplication.getInstance().getAppContext()) ) {

                    addresses = geoCoder.getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1);
                } else {

                    AppLog.logInfo(TAG, "CHECKING_LOCATION with geocoder impossible if no wifi");
                    throw new IOException();
                }
                // Only a list with exactly one address is reported. A null or empty list causes no
                // notification and no fallback.
                if (addresses != null && addresses.size() == 1) {

                    Address address = addresses.get(0);
                    handler.post(new CountryNameTask(this, address));

                    // A country result has been posted, so any pending timeout report is
                    // cancelled.
                    handler.removeCallbacks(timeoutTask);
                }
            } catch (IOException ex) {

                Log.e(TAG, "problem on location handler");
                ex.printStackTrace();
                fallbackToHttpGeocode();
            }
        }
    }

    /**
     * The LocationUpdateListener gets null so it is not left waiting. A resolution activity is
     * launched from the activity stored by isPlayServicesAvailable, with 9000 as its request code,
     * and only when the result offers one.
     */
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        if (listener != null) {
            listener.onLocationUpdate(null);
        }

        if (!result.hasResolution()) {
            return;
        }

        try {
            result.startResolutionForResult(activity, 9000);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /*
     * Verify that Google Play services is available before making a request.
     */
    public boolean isPlayServicesAvailable(Activity activity) {
        // Check that Google Play services is available
        this.activity = activity;
        int resultCode = com.google.android.gms.common.GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(context);
        // If Google Play services is available
        if (resultCode == 0) {
            Log.d("Location Updates", "Google Play services is available.");
            return true;
        } else {
            // Google Play services was not available for some reason
            return false;

        }
    }

    /**
     * Resets state and replaces all state listeners with the one given. If locationClient.isConnected() is
     * true, the location is handled at once; otherwise it arrives later through onConnected(Bundle).
     */
    public synchronized void startTracking(LocationUpdateListener listener, LocationStateListener stateListener) {
        // Clearing the listeners before adding the new one means only the latest caller hears this
        // round. The update listener is then replaced as well, even by null.
        state = LocationState.INIT;
        clearStateListeners();
        addStateListener(stateListener);

        this.listener = listener;
        if (locationClient.isConnected()) {
            handleLocation(locationClient.getLastLocation());
        } else {
            connect();
        }
    }

    /**
     * Null and already-registered listeners are rejected, and both cases are logged as repeated
     * registration.
     */
    public void addStateListener(LocationStateListener stateListener) {
        if(stateListener != null && stateListeners.contains(stateListener) == false) {
            stateListeners.add(stateListener);
        } else {
            AppLog.logVerbose(TAG, "Multiple register attemps to SMLocationStateListener");
        }
    }

    /**
     * Unknown and null listeners are ignored.
     */
    public void removeStateListener(LocationStateListener stateListener) {
        if(stateListener != null && stateListeners.contains(stateListener)) {
            stateListeners.remove(stateListener);
        }
    }

    public synchronized void connect() {
        /*
         * Connect the client.
         */
        locationClient.connect();
        Log.d(TAG, "Connect LocationClient");
    }

    public synchronized void disconnect() {
        locationClient.isConnected();
        locationClient.disconnect();
        // Clearing here is what ends each notification round, so listeners must register again for
        // the next one.
        stateListeners.clear();
        Log.d(TAG, "Disconnect LocationClient");
    }

    /**
     * The result is the enabled flag of whichever GPS or network entry appears last in the
     * enabled-provider list. Any other provider is ignored, and an empty list returns false.
     */
    private boolean isAnyProviderEnabled() {
        boolean enabled = false;

        for (String string : locationManager.getProviders(true)) {
            if (string.equals(LocationManager.GPS_PROVIDER)) {
                enabled = locationManager.isProviderEnabled(string);
            }
            if (string.equals(LocationManager.NETWORK_PROVIDER)) {
                enabled = locationManager.isProviderEnabled(string);
            }
        }
        return enabled;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Location location = locationClient.getLastLocation();
        connecting = false;
        Log.d(TAG, "onConnected lastLocation" + location);
        handleLocation(location);
    }

    /**
     * Without a stored location there is nothing to send, so listeners are told of a search
     * timeout instead.
     */
    public void fallbackToHttpGeocode() {

        if (lastLocation != null) {
            // Removing before posting keeps only one copy of the timeout task queued.
            handler.removeCallbacks(timeoutTask);
            handler.post(timeoutTask);

            AppLog.debug(TAG, "Location Service not available, using HTTPS request instead.");
            // Locale.ENGLISH keeps '.' as the decimal separator. For example, 43.65, -79.38 gives
            // "latlng=43.650000,-79.380000". The language parameter is the default locale's
            // country code. The geocode service's address is the config key GeocodeURL.
            String geocodeUrl =
                    String.format(Locale.ENGLISH, "%3$s?latlng=%1$f,%2$f" +
                            "&sensor=true&language=" + Locale.getDefault().getCountry(), lastLocation.getLatitude(), lastLocation.getLongitude(),
                            SmApplication.getInstance().getSharedConfig().getConfigValue("GeocodeURL"));
            // The handler passes itself as the ConfigResponseListener; onResponse below parses the
            // geocode reply.
            new ConfigFetchTask(this).execute(geocodeUrl);
        } else {
            notifyListeners(LocationState.SEARCHING_TIMEOUT);
        }
    }


    /**
     * Only four outcomes are possible. If some address component has short_name "CA" and a
     * "country" entry in its types, the result is ALLOWED_COUNTRY. Any other reply with status OK
     * gives WRONG_COUNTRY. An empty body or a non-OK status leaves INIT, which fires no callback.
     * An exception after the status check keeps WRONG_COUNTRY; for example, an OK reply with an
     * empty results array fails at getJSONObject(0).
     */
    @Override
    public void onResponse(String jsonmockdata) {

        AppLog.debug(TAG, "onResponse");
        // parse json data and create classes
        JSONObject data;
        LocationState state = LocationState.INIT;
        try {
            JSONArray result = null;

            if (!jsonmockdata.isEmpty()) {

                data = new JSONObject(jsonmockdata);
                AppLog.logInfo(TAG, "httpManual GetCountryName Response: " + jsonmockdata);

                if ("OK".equalsIgnoreCase(data.getString("status"))) {
                    state = LocationState.WRONG_COUNTRY;
                    result = (JSONArray) data.get("results");
                    // Only the first result's address_components are examined.
                    result = result.getJSONObject(0).getJSONArray("address_components");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject tmp = result.getJSONObject(i);
                        if (tmp.get("short_name").equals("CA")) {
                            JSONArray types = tmp.getJSONArray("types");
                            for (int j = 0; j < types.length(); j++) {
                                String typeElement = (String) types.getString(j);
                                if (typeElement != null && typeElement.equalsIgnoreCase("country")) {
                                    state = LocationState.ALLOWED_COUNTRY;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached on success and after any caught exception, so every reply ends the round.
        notifyListeners(state);
    }

    public boolean isLocationEnabled() {
        return isAnyProviderEnabled();
    }

    public void resetState() {
        state = LocationState.INIT;
    }

    /**
     * True only after a WRONG_COUNTRY dispatch since the last startTracking or resetState.
     */
    public boolean isWrongCountry() {
        return state == LocationState.WRONG_COUNTRY;
    }

    public void clearStateListeners() {
        stateListeners.clear();
    }
}
