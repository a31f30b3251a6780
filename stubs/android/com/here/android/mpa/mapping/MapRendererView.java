// Stand-in for the HERE Android SDK 3.x (not served): the view of an AndroidXMapFragment. It draws the map's
// polylines and markers over a plain background with a 10-degree grid (no map tiles), places the overlays'
// views at their coordinates, pans on a drag, and hands a tap to the gesture listeners with the markers
// within reach of it.
package com.here.android.mpa.mapping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewObject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
class MapRendererView extends FrameLayout {
    private final Map map;
    private final MapGesture gesture;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean panning;

    MapRendererView(Context context, Map map, MapGesture gesture) {
        super(context);
        this.map = map;
        this.gesture = gesture;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(map::transformed);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (MapOverlay overlay : map.getMapOverlays()) {
            View child = overlay.getView();
            if (child.getParent() != this) continue;
            PointF p = map.projectToPixel(overlay.getCoordinate());
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout((int) p.x - w / 2, (int) p.y - h / 2, (int) p.x - w / 2 + w, (int) p.y - h / 2 + h);
        }
    }

    /**
     * Only a flat background and a 10-degree latitude and longitude grid are drawn under the
     * polylines and markers, with no map tiles, labels or position indicator such as the HERE SDK
     * map shows.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String scheme = map.getMapScheme();
        canvas.drawColor(scheme.startsWith("normal") ? Color.rgb(236, 232, 222) : Color.rgb(46, 74, 62));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(scheme.startsWith("normal") ? Color.rgb(205, 200, 188) : Color.rgb(70, 100, 86));
        for (int lng = -180; lng <= 180; lng += 10) {
            float x = map.projectToPixel(new GeoCoordinate(0, lng, 0)).x;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int lat = -80; lat <= 80; lat += 10) {
            float y = map.projectToPixel(new GeoCoordinate(lat, 0, 0)).y;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (MapObject object : map.getMapObjects()) {
            if (object instanceof MapPolyline) {
                MapPolyline line = (MapPolyline) object;
                Path path = new Path();
                for (GeoCoordinate c : line.getPolyline().getAllPoints()) {
                    PointF p = map.projectToPixel(c);
                    if (path.isEmpty()) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
                }
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(line.getLineWidth());
                canvas.drawPath(path, paint);
            }
        }
        for (MapObject object : map.getMapObjects()) {
            if (object instanceof MapMarker) {
                MapMarker marker = (MapMarker) object;
                Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
                if (bitmap == null) continue;
                PointF p = map.projectToPixel(marker.getCoordinate());
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, null);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<MapGesture.OnGestureListener> listeners = new ArrayList<>(gesture.listeners);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    panning = true;
                    for (MapGesture.OnGestureListener l : listeners) l.onPanStart();
                }
                if (panning) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY);
                    requestLayout();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (panning) {
                    for (MapGesture.OnGestureListener l : listeners) l.onPanEnd();
                    map.transformed();
                    return true;
                }
                PointF point = new PointF(event.getX(), event.getY());
                List<ViewObject> selected = new ArrayList<>();
                float reach = 12 * getResources().getDisplayMetrics().density;
                for (MapObject object : map.getMapObjects()) {
                    if (object instanceof MapMarker) {
                        PointF p = map.projectToPixel(((MapMarker) object).getCoordinate());
                        if (Math.hypot(p.x - point.x, p.y - point.y) <= reach) selected.add(object);
                    }
                }
                for (MapGesture.OnGestureListener l : listeners) {
                    if (!selected.isEmpty()) l.onMapObjectsSelected(selected);
                    l.onTapEvent(point);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
