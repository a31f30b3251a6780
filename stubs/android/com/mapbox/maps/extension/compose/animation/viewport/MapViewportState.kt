// Stand-in for the Compose extension's MapViewportState of the Mapbox Maps SDK v11: the camera the map starts from.
package com.mapbox.maps.extension.compose.animation.viewport

import com.mapbox.maps.CameraOptions

class MapViewportState {
    internal var cameraOptions: CameraOptions? = null
        private set

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        cameraOptions = CameraOptions.Builder().apply(block).build()
    }
}
