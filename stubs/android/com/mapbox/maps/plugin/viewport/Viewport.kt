// Stand-in for the viewport plugin of the Mapbox Maps SDK v11: transitions are immediate, status changes go to the observers.
package com.mapbox.maps.plugin.viewport

import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.state.ViewportStateDataObserver

sealed class ViewportStatus {
    object Idle : ViewportStatus()
    class State(val state: ViewportState) : ViewportStatus()
}

fun interface ViewportStatusObserver {
    fun onViewportStatusChanged(from: ViewportStatus, to: ViewportStatus, reason: ViewportStatusChangeReason)
}

/** How the camera gets to a new state; the stand-in's default moves it there at once. */
class ViewportTransition internal constructor()

class ViewportPlugin internal constructor(private val mapView: MapView) {
    private var status: ViewportStatus = ViewportStatus.Idle
    private var observation: Cancelable? = null
    private val statusObservers = mutableListOf<ViewportStatusObserver>()

    fun addStatusObserver(viewportStatusObserver: ViewportStatusObserver) {
        statusObservers.add(viewportStatusObserver)
    }

    fun makeDefaultViewportTransition() = ViewportTransition()

    fun makeFollowPuckViewportState(options: FollowPuckViewportStateOptions): ViewportState =
        FollowPuckViewportState(mapView, options)

    /** Leaves the current state; the camera goes to the target state's first position, then the state moves it. */
    fun transitionTo(targetState: ViewportState, transition: ViewportTransition) {
        leaveState()
        var first = true
        observation = targetState.observeDataSource { cameraOptions ->
            if (first) mapView.mapboxMap.setCamera(cameraOptions)
            first = false
            false
        }
        targetState.startUpdatingCamera()
        // Observers see a single change straight to the target state here; the Mapbox SDK's
        // viewport plugin first reports a Transition status and reports State only once the
        // transition has finished.
        setStatus(ViewportStatus.State(targetState), ViewportStatusChangeReason.TRANSITION_SUCCEEDED)
    }

    fun idle() = idle(ViewportStatusChangeReason.IDLE_REQUESTED)

    internal fun idle(reason: ViewportStatusChangeReason) {
        if (status == ViewportStatus.Idle) return
        leaveState()
        setStatus(ViewportStatus.Idle, reason)
    }

    private fun leaveState() {
        observation?.cancel()
        observation = null
        (status as? ViewportStatus.State)?.state?.stopUpdatingCamera()
    }

    private fun setStatus(to: ViewportStatus, reason: ViewportStatusChangeReason) {
        val from = status
        status = to
        statusObservers.toList().forEach { it.onViewportStatusChanged(from, to, reason) }
    }
}

val MapView.viewport: ViewportPlugin get() = viewportPlugin

/** Follows the location puck: each new puck position is a camera position. */
private class FollowPuckViewportState(
    private val mapView: MapView,
    private val options: FollowPuckViewportStateOptions,
) : ViewportState {
    private val cameraUpdater: (Point) -> Unit = { mapView.mapboxMap.setCamera(cameraFor(it)) }

    /**
     * Only center and pitch are set in this stub, whereas the Mapbox SDK's follow-puck state also
     * sets zoom, bearing and padding from its options.
     */
    private fun cameraFor(position: Point) =
        CameraOptions.Builder().center(position).pitch(options.pitch).build()

    override fun observeDataSource(viewportStateDataObserver: ViewportStateDataObserver): Cancelable {
        val listeners = mapView.location.positionListeners
        lateinit var listener: (Point) -> Unit
        listener = { if (!viewportStateDataObserver.onNewData(cameraFor(it))) listeners.remove(listener) }
        listeners.add(listener)
        mapView.location.puckPosition?.let(listener)
        return Cancelable { listeners.remove(listener) }
    }

    override fun startUpdatingCamera() {
        mapView.location.positionListeners.add(cameraUpdater)
    }

    override fun stopUpdatingCamera() {
        mapView.location.positionListeners.remove(cameraUpdater)
    }
}
