// Stand-in for the gestures plugin's map click listener of the Mapbox Maps SDK v11 (the MapView turns a tap into a click).
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

/** The listener answers true when it consumed the click; later listeners then don't get it. */
fun MapboxMap.addOnMapClickListener(onMapClickListener: (Point) -> Boolean) {
    clickListeners.add(onMapClickListener)
}
