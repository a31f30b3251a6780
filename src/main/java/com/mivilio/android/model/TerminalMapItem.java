/*
 * Keeps one terminal's map objects up to date from its reports and its position, for a caller that
 * puts them on the map. The constructor and updateForNewReports both run addReports, which sorts
 * the reports by received time. It turns each report's first location into a trail marker appended
 * to the shared trail, then rebuilds the polyline over the whole trail. moveMarker then creates or
 * moves the tappable arrow overlay. The course of the last placed report and the selected flag
 * decide how drawMarker paints the arrow, while the caller records whether the marker is on the
 * map.
 */
package com.mivilio.android.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.widget.ImageView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlay;
import com.here.android.mpa.mapping.MapPolyline;
import com.mivilio.android.CircleArrow;
import com.mivilio.android.R;
import com.mivilio.android.reusableViews.drawables.Circle;
import com.mivilio.android.reusableViews.drawables.Square;
import com.mivilio.android.reusableViews.drawables.StartIcon;
import com.mivilio.android.utils.DrawingHelper;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * One terminal on the map, in the terminal's colour: its marker, a heading arrow at its latest
 * position that can be tapped, and its trail, a line through its reports from the oldest with a
 * point per report (the first a start icon, events squares) whose description is
 * "terminalId,reportId".
 */
public class TerminalMapItem {

    /**
     * Called when the marker's view is clicked; the item passes itself, so one listener can serve
     * many items.
     */
    public interface TerminalMapItemListener {
        void onTerminalMapItemMarkerClicked(TerminalMapItem item);
    }

    /**
     * The trail points added by an update.
     */
    public static class TrailData {
        private final ArrayList<MapObject> trailPointMarkers;

        /**
         * Holds the list built by the addReports call, not mTrailPointMarkers, so it lists only
         * the markers that call added.
         */
        TrailData(ArrayList<MapObject> trailPointMarkers) {
            this.trailPointMarkers = trailPointMarkers;
        }

        public ArrayList<MapObject> getTrailPointMarkers() {
            return trailPointMarkers;
        }
    }

    /**
     * Marker sizes are in dp and are converted to pixels at each draw; a selected marker is drawn
     * at 34dp instead of 24dp.
     */
    private static final float MARKER_SIZE_DP = 24f;
    private static final float SELECTED_MARKER_SIZE_DP = 34f;
    /**
     * A normal trail point is 10dp; the start point is drawn at twice this, 20dp.
     */
    private static final float TRAIL_POINT_SIZE_DP = 10f;

    /**
     * Copied from the terminal and used as the first part of each trail marker's description.
     */
    public Long terminalId;

    private final Context mContext;
    private final TerminalMapItemListener mListener;
    private final Terminal mTerminal;
    private final int mColor;
    /**
     * Every coordinate placed so far, in the order added; the polyline is rebuilt from this whole
     * list.
     */
    private final ArrayList<GeoCoordinate> mTrail = new ArrayList<>();
    /**
     * All trail markers ever added, index-aligned with mTrail; updates only append.
     */
    private final ArrayList<MapObject> mTrailPointMarkers = new ArrayList<>();
    /**
     * Null until the first point is placed. After that, a new object replaces it on every
     * addReports call, even one that adds no point, so callers holding the old one need to swap
     * it.
     */
    private MapPolyline mPolyline;
    /**
     * Null until moveMarker first receives a non-null location.
     */
    private MapOverlay mMarker;
    private ImageView mMarkerView;
    /**
     * Course of the last report placed, 0 until then; it sets the arrow's direction.
     */
    private int mCourse;
    /**
     * Only set and read through the accessors, for the caller's bookkeeping.
     */
    private boolean mMarkerIsAddedToMap = false;
    private boolean mSelected = false;

    /**
     * Reports may arrive in any order. With a null location the trail is still built, but no
     * marker is created.
     */
    public TerminalMapItem(Context context, TerminalMapItemListener listener, Terminal terminal,
                           ArrayList<Report> reports, Location location) {
        mContext = context;
        mListener = listener;
        mTerminal = terminal;
        terminalId = terminal.getId().longValue();
        mColor = DrawingHelper.getTerminalColor(terminal);

        // Reports are added before the marker moves, so the first arrow is drawn with the newest
        // course.
        addReports(reports);
        moveMarker(location);
    }

    public Terminal getTerminal() {
        return mTerminal;
    }

    public MapOverlay getMapMarker() {
        return mMarker;
    }

    public boolean markerIsAddedToMap() {
        return mMarkerIsAddedToMap;
    }

    public void setMarkerIsAddedToMap(boolean added) {
        mMarkerIsAddedToMap = added;
    }

    /**
     * Redraws at once with the new size; before a marker exists, the flag is only stored and
     * applies when the marker is created.
     */
    public void setMarkerSelected(boolean selected) {
        mSelected = selected;
        drawMarker();
    }

    public MapPolyline getMapPolyline() {
        return mPolyline;
    }

    public ArrayList<MapObject> getTrailPointMarkers() {
        return mTrailPointMarkers;
    }

    /**
     * Extends the trail by the new reports and moves the marker to the given position.
     */
    public TrailData updateForNewReports(ArrayList<Report> reports, Location location) {
        // Same order as the constructor: the trail and mCourse are updated first, so the moved
        // arrow shows the new course.
        TrailData trailData = new TrailData(addReports(reports));
        moveMarker(location);
        return trailData;
    }

    private ArrayList<MapObject> addReports(ArrayList<Report> reports) {
        // Sorts a copy, so the caller's list keeps its order.
        ArrayList<Report> oldestFirst = new ArrayList<>(reports);
        Collections.sort(oldestFirst, new Comparator<Report>() {
            @Override
            public int compare(Report one, Report two) {
                // Oldest received first, so the trail runs forward in time and the last report
                // processed sets mCourse.
                return one.getReceived().compareTo(two.getReceived());
            }
        });

        ArrayList<MapObject> added = new ArrayList<>();
        for (Report report : oldestFirst) {
            // Only a report's first location is used; reports with none get no point and leave
            // mCourse unchanged.
            com.mivilio.api.Location location = report.getLocations().isEmpty() ? null : report.getLocations().get(0);
            if (location == null) continue;

            GeoCoordinate coordinate = new GeoCoordinate(location.getLatitude(), location.getLongitude(), location.getHeight());
            Image image = new Image();
            // mTrail is checked before the point is added, so only the first point in the item's
            // whole life gets the start icon; later batches never do.
            image.setBitmap(drawTrailPoint(report, mTrail.isEmpty()));
            MapMarker marker = new MapMarker(coordinate, image);
            // For example "42,1007" lets a handler holding only the MapObject find both the
            // terminal and the report.
            marker.setDescription(terminalId + "," + report.getId());

            mTrail.add(coordinate);
            mTrailPointMarkers.add(marker);
            added.add(marker);
            mCourse = report.getCourse();
        }

        // The polyline is built only once the trail has at least one point.
        if (!mTrail.isEmpty()) {
            mPolyline = new MapPolyline(new GeoPolyline(mTrail));
            mPolyline.setLineColor(mColor);
            // The line width is an integer resource in dp, converted to pixels.
            mPolyline.setLineWidth(DrawingHelper.convertDpToPixel(mContext.getResources().getInteger(R.integer.map_trailWidth), mContext));
        }
        return added;
    }

    private Bitmap drawTrailPoint(Report report, boolean isStart) {
        int size = DrawingHelper.convertDpToPixel(TRAIL_POINT_SIZE_DP * (isStart ? 2 : 1), mContext);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (isStart) {
            // A radius of half the size minus 1 keeps the circle just inside the bitmap edge; the
            // start icon is then drawn over it.
            Circle.drawIconCircle(canvas, paint, mColor, size / 2f, size / 2f, size / 2f - 1);
            StartIcon.drawStartIcon(canvas, paint, new Path(), mColor, size, size);
        } else if (report.getMostImportantType() != Report.Type.STANDARD) {
            Square.drawSquareIcon(canvas, paint, mColor, size);
        } else {
            Circle.drawIconCircle(canvas, paint, mColor, size / 2f, size / 2f, size / 2f - 1);
        }
        return bitmap;
    }

    private void moveMarker(Location location) {
        // A null location leaves the marker where it was, or absent if it was never created.
        if (location == null) return;
        // The marker uses the Android Location's altitude, while trail points use the report
        // location's height.
        GeoCoordinate coordinate = new GeoCoordinate(location.getLatitude(), location.getLongitude(), location.getAltitude());
        if (mMarker == null) {
            mMarkerView = new ImageView(mContext);
            // The click listener is attached once, when the view is created; later moves reuse the
            // same view and overlay.
            mMarkerView.setOnClickListener(v -> mListener.onTerminalMapItemMarkerClicked(TerminalMapItem.this));
            mMarker = new MapOverlay(mMarkerView, coordinate);
        } else {
            mMarker.setCoordinate(coordinate);
        }
        drawMarker();
    }

    private void drawMarker() {
        // There is nothing to draw until moveMarker has created the view.
        if (mMarkerView == null) return;
        int size = DrawingHelper.convertDpToPixel(mSelected ? SELECTED_MARKER_SIZE_DP : MARKER_SIZE_DP, mContext);
        // A new CircleArrow bitmap is built on each call from the current size, course and colour,
        // replacing the view's image.
        mMarkerView.setImageBitmap(new CircleArrow(size, mCourse, mColor).getBitmap());
    }
}
