// Stand-in for the HERE Android SDK 3.x (not served): the map of an AndroidXMapFragment. It keeps its objects
// (markers, polylines), overlays, centre, zoom, scheme and projection in memory; the fragment's view
// (MapRendererView) draws them in a Web Mercator projection, and the bounding box is what that view shows.
// Moving the camera (setCenter, setZoomLevel, a pan, a resize of the view) tells the transform listeners.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class Map {
    public enum Animation { NONE, LINEAR }
    public enum Projection { MERCATOR, GLOBE }

    public interface OnTransformListener {
        void onMapTransformStart();
        void onMapTransformEnd(MapState mapState);
    }

    /** pixels across the whole world at zoom level 0 */
    private static final double WORLD_SIZE = 256;

    private final List<MapObject> objects = new ArrayList<>();
    private final List<MapOverlay> overlays = new ArrayList<>();
    private final List<OnTransformListener> transformListeners = new ArrayList<>();
    private final PositionIndicator positionIndicator = new PositionIndicator();
    private GeoCoordinate center = new GeoCoordinate(0, 0, 0);
    private double zoomLevel = 2;
    private String mapScheme = "normal.day";
    private Projection projection = Projection.MERCATOR;
    private ViewGroup view;

    public void setCenter(GeoCoordinate center, Animation animation) {
        this.center = center;
        transformed();
    }

    public GeoCoordinate getCenter() { return center; }

    public void setZoomLevel(double zoomLevel) {
        this.zoomLevel = zoomLevel;
        transformed();
    }

    public double getZoomLevel() { return zoomLevel; }

    public void setProjectionMode(Projection projection) { this.projection = projection; }
    public Projection getProjectionMode() { return projection; }

    public void setMapScheme(String scheme) {
        mapScheme = scheme;
        if (view != null) view.invalidate();
    }

    public String getMapScheme() { return mapScheme; }

    public PositionIndicator getPositionIndicator() { return positionIndicator; }

    public void addTransformListener(OnTransformListener listener) { transformListeners.add(listener); }
    public void removeTransformListener(OnTransformListener listener) { transformListeners.remove(listener); }

    public void executeSynchronized(Runnable runnable) {
        synchronized (this) {
            runnable.run();
        }
    }

    public boolean addMapObject(MapObject object) {
        if (object == null) return false;
        objects.add(object);
        if (view != null) view.invalidate();
        return true;
    }

    public boolean addMapObjects(List<MapObject> list) {
        for (MapObject object : list) addMapObject(object);
        return true;
    }

    public boolean removeMapObject(MapObject object) {
        boolean removed = objects.remove(object);
        if (view != null) view.invalidate();
        return removed;
    }

    public boolean removeMapObjects(List<MapObject> list) {
        boolean removed = objects.removeAll(list);
        if (view != null) view.invalidate();
        return removed;
    }

    /** what is on the map now */
    public List<MapObject> getMapObjects() { return new ArrayList<>(objects); }

    public boolean addMapOverlay(MapOverlay overlay) {
        overlays.add(overlay);
        if (view != null) addOverlayView(overlay);
        return true;
    }

    public boolean removeMapOverlay(MapOverlay overlay) {
        boolean removed = overlays.remove(overlay);
        if (view != null) view.removeView(overlay.getView());
        return removed;
    }

    public List<MapOverlay> getMapOverlays() { return new ArrayList<>(overlays); }

    /** the part of the world the map view shows */
    public GeoBoundingBox getBoundingBox() {
        double w = view != null ? view.getWidth() : 0, h = view != null ? view.getHeight() : 0;
        return new GeoBoundingBox(toGeo(-w / 2, -h / 2), toGeo(w / 2, h / 2));
    }

    // ---- for MapRendererView ----

    void attach(ViewGroup view) {
        this.view = view;
        if (view != null) {
            for (MapOverlay overlay : overlays) addOverlayView(overlay);
        }
    }

    private void addOverlayView(MapOverlay overlay) {
        if (overlay.getView().getParent() != null) ((ViewGroup) overlay.getView().getParent()).removeView(overlay.getView());
        view.addView(overlay.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void transformed() {
        List<OnTransformListener> listeners = new ArrayList<>(transformListeners);
        for (OnTransformListener l : listeners) l.onMapTransformStart();
        MapState state = new MapState(center, zoomLevel);
        for (OnTransformListener l : listeners) l.onMapTransformEnd(state);
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }

    /** moves the centre by a drag of (dx, dy) pixels, without telling the listeners */
    void panBy(float dx, float dy) {
        center = toGeo(-dx, -dy);
    }

    private double worldSize() {
        return WORLD_SIZE * Math.pow(2, zoomLevel);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** the position of a coordinate in the map view */
    public PointF projectToPixel(GeoCoordinate c) {
        double world = worldSize();
        double w = view != null ? view.getWidth() : 0, h = view != null ? view.getHeight() : 0;
        return new PointF((float) (w / 2 + (mercatorX(c.getLongitude()) - mercatorX(center.getLongitude())) * world),
                (float) (h / 2 + (mercatorY(c.getLatitude()) - mercatorY(center.getLatitude())) * world));
    }

    /** the coordinate at (dx, dy) pixels from the centre */
    private GeoCoordinate toGeo(double dx, double dy) {
        double world = worldSize();
        double x = mercatorX(center.getLongitude()) + dx / world;
        double y = mercatorY(center.getLatitude()) + dy / world;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new GeoCoordinate(latitude, x * 360 - 180, 0);
    }
}
