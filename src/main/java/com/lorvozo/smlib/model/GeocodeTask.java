package com.lorvozo.smlib.model;

import android.location.Location;

/**
 * Runs the reverse geocoding of a location on a background thread.
 */
class GeocodeTask implements Runnable {

    private final Location location;
    final GooglePlayServicesLocationHandler locationHandler;

    GeocodeTask(GooglePlayServicesLocationHandler locationHandler, Location location) {

        this.locationHandler = locationHandler;
        this.location = location;
    }


    @Override
    public void run() {

        // Runs on the thread started by startGeocode, which keeps the blocking Geocoder call off
        // the caller's thread.
        locationHandler.reverseGeocode(this.location);

    }
}
