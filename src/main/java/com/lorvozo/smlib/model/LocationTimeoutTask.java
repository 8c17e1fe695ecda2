package com.lorvozo.smlib.model;

/**
 * Reports a search timeout when the connected client has not yet produced a location.
 */

class LocationTimeoutTask implements Runnable {

    final GooglePlayServicesLocationHandler locationHandler;

    LocationTimeoutTask(GooglePlayServicesLocationHandler handler) {

        locationHandler = handler;
    }

    @Override
    public void run() {

        // Reports a timeout only while no location has ever been received and locationClient.isConnected()
        // is true.
        if(locationHandler.lastLocation == null && locationHandler.locationClient.isConnected()) {
            locationHandler.notifyListeners(LocationState.SEARCHING_TIMEOUT);
        }
    }
}
