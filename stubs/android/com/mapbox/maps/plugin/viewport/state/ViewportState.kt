// Stand-in for the viewport state interfaces of the Mapbox Maps SDK v11.
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions

/** A source of camera positions the viewport can follow. */
interface ViewportState {
    fun observeDataSource(viewportStateDataObserver: ViewportStateDataObserver): Cancelable
    fun startUpdatingCamera()
    fun stopUpdatingCamera()
}

/** Gets the state's camera positions; answers false when it wants no more. */
fun interface ViewportStateDataObserver {
    fun onNewData(cameraOptions: CameraOptions): Boolean
}
