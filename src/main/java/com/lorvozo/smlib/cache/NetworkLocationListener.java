package com.lorvozo.smlib.cache;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Passes network location fixes to Crittercism, which CrittercismUtil has initialized before it
 * registers this listener.
 */
class NetworkLocationListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            com.crittercism.app.Crittercism.updateLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
