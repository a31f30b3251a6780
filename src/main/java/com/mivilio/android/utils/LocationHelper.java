/*
 * Converts an API location into an android.location.Location, copying latitude, longitude, and
 * height as altitude.
 */
package com.mivilio.android.utils;

import android.location.Location;

public class LocationHelper {
    public static Location createLocationFromApiLocation(com.mivilio.api.Location coordinates) {
        // The provider string is only a label; no real location provider is involved.
        Location androidLocation = new Location("API_LOCATION");
        androidLocation.setLatitude(coordinates.getLatitude());
        androidLocation.setLongitude(coordinates.getLongitude());
        androidLocation.setAltitude(coordinates.getHeight());

        return androidLocation;
    }
}
