/*
 * Launches a main-thread camera flight centred on a point, keeping the other camera settings.
 */
package com.mivilio.android.ui.map

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.flyTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Moves the map camera to focus the point
 */
internal suspend fun CoroutineScope.flyToPoint(mapView: MapView, point: Point?) {
    // A null point launches nothing.
    if (point != null) {
        // This is not awaited, so the function returns before the flight ends.
        launch(Dispatchers.Main) {
            mapView.getMapboxMap().flyTo(
                    CameraOptions.Builder()
                            .center(point)
                            .build()
            )
        }
    }
}
