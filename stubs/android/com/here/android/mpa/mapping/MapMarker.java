// Stand-in for the HERE Android SDK 3.x (not served): an image at a point, with a description.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

public class MapMarker extends MapObject {
    private GeoCoordinate coordinate;
    private Image icon;
    private String description;

    public MapMarker(GeoCoordinate coordinate, Image icon) {
        this.coordinate = coordinate;
        this.icon = icon;
    }

    public GeoCoordinate getCoordinate() { return coordinate; }
    public Image getIcon() { return icon; }
    public String getDescription() { return description; }

    public MapMarker setDescription(String description) {
        this.description = description;
        return this;
    }
}
