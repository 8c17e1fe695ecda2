/*
 * Runs on the location handler's Handler thread after reverse geocoding and turns one Address into
 * a LocationState for the handler's state listeners.
 */
package com.lorvozo.smlib.model;

import android.location.Address;

import com.lorvozo.smlib.cache.AppLog;

/**
 * Reports whether a geocoded address lies in Canada.
 */
class CountryNameTask implements Runnable {

    private final Address address;
    final GooglePlayServicesLocationHandler locationHandler;

    CountryNameTask(GooglePlayServicesLocationHandler locationHandler, Address address) {

        this.locationHandler = locationHandler;
        this.address = address;
    }

    public void run() {

        String geoGetCountryName = address.getCountryName();
        AppLog.logInfo("LocationHandler","geoGetCountryName: " + geoGetCountryName);

        LocationState state = LocationState.WRONG_COUNTRY;
        // The name is compared ignoring case, so "CANADA" also matches; a null country name gives
        // WRONG_COUNTRY.
        if("Canada".equalsIgnoreCase(geoGetCountryName)) {
            state = LocationState.ALLOWED_COUNTRY;
        }

        locationHandler.notifyListeners(state);
    }
}
