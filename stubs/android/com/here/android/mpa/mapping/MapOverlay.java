// Stand-in for the HERE Android SDK 3.x (not served): a view pinned to a point of the map (centred on it).
package com.here.android.mpa.mapping;

import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;

public class MapOverlay {
    private final View view;
    private GeoCoordinate coordinate;

    public MapOverlay(View view, GeoCoordinate coordinate) {
        this.view = view;
        this.coordinate = coordinate;
    }

    public View getView() { return view; }
    public GeoCoordinate getCoordinate() { return coordinate; }

    public void setCoordinate(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
        view.requestLayout();
    }
}
