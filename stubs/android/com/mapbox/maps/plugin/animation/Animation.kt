// Stand-in for the camera animation plugin of the Mapbox Maps SDK v11: animations end at once at their target.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(val duration: Long) {
    class Builder {
        private var duration = 300L

        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = map.setCamera(cameraOptions)
}

val MapView.camera: CameraAnimationsPlugin get() = cameraPlugin

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = setCamera(cameraOptions)
