/*
 * Keeps the map camera centred on the latest report of the asset that was selected when
 * observation began. observeDataSource starts a main-dispatcher coroutine that collects
 * SharedState.selectedAsset until the selected asset id changes or the job is cancelled. Each
 * report eases the camera over 500 ms, calls onTrack, and passes the same centre to the viewport
 * observer until the observer returns false. The returned Cancelable cancels that job.
 * startUpdatingCamera and stopUpdatingCamera do nothing, so all camera movement comes from the
 * collection.
 */
package com.mivilio.android.ui.map

import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.state.ViewportStateDataObserver
import com.mivilio.android.ui.shared.SharedState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

internal class FollowAssetViewportState(
    private val mapView: MapView,
    private val sharedState: SharedState,
    private val coroutineScope: CoroutineScope,
    private val onTrack: () -> Unit,
) : ViewportState {
    override fun observeDataSource(viewportStateDataObserver: ViewportStateDataObserver): Cancelable {
        // This flag is shared by every launched update. Once onNewData returns false, no more data
        // goes to the observer, but the camera keeps following.
        var shouldUpdateViewportState = true

        val job =
            coroutineScope.launch(Dispatchers.Main) {
                // This is read once at launch. If nothing is selected, it is null, and collection
                // continues only while the selection stays null or has a null assetId.
                val selectedAssetId = sharedState.selectedAsset.value?.assetId
                // Follow only while the initially selected asset stays selected
                sharedState.selectedAsset
                    .takeWhile {
                        it?.assetId == selectedAssetId && this.isActive
                    }.collectLatest { asset ->
                        asset?.latestReport?.let {
                            // GeoJSON points take longitude first, then latitude.
                            val point =
                                Point.fromLngLat(it.longitude, it.latitude)

                            // Launched as a child of job on the main dispatcher, so cancelling the
                            // returned Cancelable also cancels an update already launched.
                            launch {
                                mapView.camera.easeTo(
                                    CameraOptions.Builder().center(point).build(),
                                    MapAnimationOptions
                                        .Builder()
                                        .duration(500)
                                        .build(),
                                )

                                // onTrack runs for every report, even after the observer has
                                // stopped accepting data.
                                onTrack()

                                if (shouldUpdateViewportState && isActive) {
                                    val options =
                                        CameraOptions.Builder().center(point).build()
                                    shouldUpdateViewportState =
                                        viewportStateDataObserver.onNewData(options)
                                }
                            }
                        }
                    }
            }

        return Cancelable {
            job.cancel()
        }
    }

    /**
     * The camera is driven entirely from observeDataSource, so these hooks need no work.
     */
    override fun startUpdatingCamera() = Unit

    override fun stopUpdatingCamera() = Unit
}
