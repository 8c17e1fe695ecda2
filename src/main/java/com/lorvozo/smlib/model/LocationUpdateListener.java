/*
 * Receives a raw location, or null when the Play Services connection fails.
 */
package com.lorvozo.smlib.model;

import android.location.Location;

public interface LocationUpdateListener {
    void onLocationUpdate(Location location);

}
