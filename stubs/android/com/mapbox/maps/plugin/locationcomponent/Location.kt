// Stand-in for the location component plugin of the Mapbox Maps SDK v11: the puck follows the GPS provider of the LocationManager while enabled.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

class LocationPuck2D internal constructor()

fun createDefault2DPuck() = LocationPuck2D()

class LocationComponentPlugin internal constructor(private val context: Context) {
    var locationPuck: LocationPuck2D? = null

    var enabled: Boolean = false
        set(value) {
            field = value
            val manager = context.getSystemService(LocationManager::class.java) ?: return
            try {
                if (value) {
                    manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let(listener::onLocationChanged)
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper())
                } else {
                    manager.removeUpdates(listener)
                }
            } catch (e: SecurityException) {
                // without the location permission the puck has no position
            }
        }

    internal var puckPosition: Point? = null
        private set
    internal val positionListeners = mutableListOf<(Point) -> Unit>()

    private val listener = LocationListener { location ->
        Point.fromLngLat(location.longitude, location.latitude).let { point ->
            puckPosition = point
            positionListeners.toList().forEach { it(point) }
        }
    }
}

val MapView.location: LocationComponentPlugin get() = locationPlugin
