package com.lorvozo.ytv;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.List;

/**
 * Host set-up: this device has no geocoder service, as a device without Google's network location
 * provider has none. Robolectric's Geocoder answers every request with no address; a device
 * without the service fails the request with "Service not Available". This shadow (named in
 * robolectric.properties) does the latter, so the app takes its own HTTP geocode request.
 */
@Implements(Geocoder.class)
public class NoGeocoderService {

    @Implementation
    protected static boolean isPresent() {
        return false;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        throw new IOException("Service not Available");
    }
}
