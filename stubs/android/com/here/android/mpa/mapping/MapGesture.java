// Stand-in for the HERE Android SDK 3.x (not served): gesture listeners of a map. The map view of
// AndroidXMapFragment calls them: a tap hands the markers under it to onMapObjectsSelected, a drag pans.
package com.here.android.mpa.mapping;

import android.graphics.PointF;

import com.here.android.mpa.common.ViewObject;

import java.util.ArrayList;
import java.util.List;

public class MapGesture {
    public interface OnGestureListener {
        void onPanStart();
        void onPanEnd();
        void onMultiFingerManipulationStart();
        void onMultiFingerManipulationEnd();
        boolean onMapObjectsSelected(List<ViewObject> objects);
        boolean onTapEvent(PointF point);
        boolean onDoubleTapEvent(PointF point);
        void onPinchLocked();
        boolean onPinchZoomEvent(float scaleFactor, PointF point);
        void onRotateLocked();
        boolean onRotateEvent(float angle);
        boolean onTiltEvent(float angle);
        boolean onLongPressEvent(PointF point);
        void onLongPressRelease();
        boolean onTwoFingerTapEvent(PointF point);
    }

    final List<OnGestureListener> listeners = new ArrayList<>();

    public void addOnGestureListener(OnGestureListener listener, int priority, boolean allowSystemUse) {
        listeners.add(listener);
    }

    public void removeOnGestureListener(OnGestureListener listener) {
        listeners.remove(listener);
    }
}
