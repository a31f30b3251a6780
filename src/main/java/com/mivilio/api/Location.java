package com.mivilio.api;

/**
 * One position of a report: latitude and longitude in degrees, height in meters.
 */
public class Location {
    private final double latitude;
    private final double longitude;
    private final double height;

    public Location(double latitude, double longitude, double height) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.height = height;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getHeight() { return height; }
}
