// Stand-in for the HERE Android SDK 3.x (not served): a line through points, in a colour and width.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoPolyline;

public class MapPolyline extends MapObject {
    private final GeoPolyline polyline;
    private int lineColor = 0xFF000000;
    private int lineWidth = 1;

    public MapPolyline(GeoPolyline polyline) {
        this.polyline = polyline;
    }

    public GeoPolyline getPolyline() { return polyline; }
    public int getLineColor() { return lineColor; }
    public int getLineWidth() { return lineWidth; }

    public MapPolyline setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public MapPolyline setLineWidth(int width) {
        lineWidth = width;
        return this;
    }
}
