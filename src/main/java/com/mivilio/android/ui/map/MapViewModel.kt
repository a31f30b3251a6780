/*
 * Keeps the map screen's state and links Mapbox map events to the shared app state. loadMap binds
 * the map and restores the saved camera. On the first call it also starts a job that, for each
 * selected date, clears the map sources and then collects assets into per-asset managers; later
 * calls only redraw from the managers already built. Taps go through handleClick, which queries
 * features around the tap and writes the chosen report or asset into sharedState. selectAsset and
 * selectReport then swap the selection, run the trail dash animation and place a Compose card,
 * while saveCameraState persists camera moves with a short debounce.
 */
package com.mivilio.android.ui.map

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.util.lerp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.AnnotatedFeature
import com.mapbox.maps.AnnotatedLayerFeature
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxViewAnnotationException
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.viewport.ViewportStatus
import com.mapbox.maps.plugin.viewport.ViewportStatusObserver
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason
import com.mapbox.maps.plugin.viewport.viewport
import com.mivilio.android.data.mapper.toReportMinimal
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.domain.use_case.MapUseCases
import com.mivilio.android.ui.map.layers.clearAllSources
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.ui.shared.TrackingTarget
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDate
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

/**
 * Half the side, in screen pixels, of the square queried around a tap; a tap at (100, 200)
 * searches the box from (80, 180) to (120, 220).
 */
const val TAP_BUFFER = 20.0 // buffer for querying

@HiltViewModel
class MapViewModel @Inject constructor(
    val sharedState: SharedState,
    internal val mapUseCases: MapUseCases,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : ViewModel() {

    /**
     * Phase of the selected-trail animation, kept in [0, 1) and advanced by 0.002 every 50 ms, so
     * one cycle takes 500 steps, roughly 25 seconds.
     */
    var antTrailIndex = 0.0
    /**
     * Manager of the currently selected asset, or null; replaced in selectAsset and dropped in
     * clearSources.
     */
    internal var selectedAssetManager: AssetManager? = null
    private var moveMapJob: Job? = null
    /**
     * Set once on the first loadMap and never reset; a non-null value makes later loadMap calls
     * redraw instead of starting a second collector.
     */
    private var assetManagerJob: Job? = null
    private var antTrailAnimationJob: Job? = null
    /**
     * Keyed by asset id; onDataLoad finds managers here by the numeric data id of a loaded source.
     */
    internal var assetManagers: Map<Long, AssetManager> = emptyMap()
    private var cameraUpdateJob: Job? = null
    /**
     * Id of the report whose card is shown, so selectReport can skip repeated selection of the
     * same report.
     */
    private var selectedReport: Long? = null

    /**
     * Set by loadMap; the redraw path returns early while it is still null.
     */
    internal var map: MapboxMap? = null

    // stop tracking as soon as the user moves the map
    val viewportStatusObserver = ViewportStatusObserver { _, to, reason ->
        if (to == ViewportStatus.Idle
            && reason == ViewportStatusChangeReason.USER_INTERACTION
        ) {
            sharedState.trackingTarget.value = null
        }
    }

    /**
     * Returns the job so the date collector in loadMap can join it and start collecting only after
     * the old sources are gone; the bulk-update flag is lowered first, then sources, managers and
     * selection are dropped.
     */
    internal fun clearSources(map: MapboxMap): Job {
        Timber.d("[assetmanager] clearing sources")
        return viewModelScope.launch(Dispatchers.Main) {
            sharedState.finishedBulkUpdate.value = false
            clearAllSources(map)
            assetManagers = emptyMap()
            selectedAssetManager = null
        }
    }

    /**
     * Builds a line dash array that marches through one cycle as progress goes from 0 to 1,
     * keeping the pattern length at 6. For example, progress 0.25 gives dashSwitch 0.5 and [1.5,
     * 3, 1.5], and progress 0.75 gives [0, 1.5, 3, 1.5], where the leading 0 swaps the roles of
     * dash and gap.
     */
    fun getDashArraySequence(progress: Float): List<Double> {
        val height = 3f
        return (if (progress < .5) {
            val start = 0f
            val end = 3f
            val dashSwitch = progress * 2
            listOf(lerp(start, end, dashSwitch), height, lerp(end, start, dashSwitch))
        } else {
            val start = 0f
            val end = 3f
            val dashSwitch = (progress - .5f) * 2
            listOf(0f, lerp(start, end, dashSwitch), height, lerp(end, start, dashSwitch))
        }).map { it.toDouble() }
    }

    /**
     * Handles the rendered-feature query result. A hit carrying reportId takes priority, and the
     * highest such id is stored and shown via selectReport; otherwise the first hit is checked for
     * assetId, which selects that asset and clears the report. An error result, or hits with
     * neither property, change nothing and onSelect is not called.
     */
    private fun handleClick(
        model: MapViewModel,
        view: MapView,
        context: Context,
        compositionContext: CompositionContext,
        onSelect: () -> Unit,
        it: Expected<String, List<QueriedRenderedFeature>>
    ) {
        if (it.isValue) {
            // Only the first hit is used for the asset fallback.
            val feature = it.value?.firstOrNull()?.queriedFeature?.feature
            val report = it.value?.filter {
                it
                    .queriedFeature
                    .feature
                    .hasProperty("reportId")
            }
                ?.sortedWith { o1, o2 ->
                    // newest report first
                    compareValues(
                        o2.queriedFeature.feature.getNumberProperty("reportId")?.toLong(),
                        o1.queriedFeature.feature.getNumberProperty("reportId")?.toLong()
                    )
                }?.firstOrNull()

            val reportId = report
                ?.queriedFeature
                ?.feature
                ?.getNumberProperty("reportId")
                ?.toLong()
            if (reportId != null) {
                model.sharedState.selectedReportId.value = reportId
                model.selectReport(
                    view,
                    reportId,
                    context,
                    compositionContext
                )
                onSelect()
            } else {
                val asset = feature
                    ?.getNumberProperty("assetId")
                    ?.toLong()
                if (asset != null) {
                    model.sharedState.selectedAssetId.value = asset
                    model.sharedState.selectedReportId.value = null
                    onSelect()
                }
            }
        }
    }

    /**
     * Suspends until cancelled, which collectLatest in loadMap does when the date changes; null
     * asset lists are dropped before combining.
     */
    internal suspend fun maintainAssetManagers() {
        // Until the bulk fetch has finished, the collector refreshes only the asset icons; every
        // change of it re-emits the asset list.
        combine(
            mapUseCases.repository.assets().getAssets().filterNotNull(),
            sharedState.finishedBulkFetch
        ) { assets, finishedBulkFetch ->
            assets to finishedBulkFetch
        }.collect(AssetUpdateCollector(this))
    }

    /**
     * Reattaches the current map to every manager, gathers all their reports, and hands assets and
     * grouped reports to the top-level updateMapOnAssetManagers in a coroutine.
     */
    private fun updateMapOnAssetManagers() {

        // without a map there is nothing to draw on; loadMap runs this again once the map is there
        val map = this.map ?: return

        var assetIds: MutableList<ReportMinimal> = mutableListOf()
        assetManagers.forEach {
            it.value.map = map
            assetIds.addAll(it.value.reports)
        }
        // Reports from managers for assets 7 and 9 become {7: [...], 9: [...]}; grouping uses each
        // report's own assetId.
        val groupedReports = assetIds.groupBy { js -> js.assetId }
        val assets = assetManagers.values.map { it.asset }
        viewModelScope.launch {
            updateMapOnAssetManagers(
                map,
                assets,
                this@MapViewModel,
                groupedReports
            )
        }
    }

    /**
     * Read back in loadMap to restore the center that saveCameraState stored.
     */
    fun getLastMapCenter() = sharedPreferenceRepository.getMapLastLocation()

    fun getLastMapZoom() = sharedPreferenceRepository.getLastZoomLevel()

    /**
     * Always returns true to mark the click handled, even when nothing is hit; selection happens
     * later, in the query callback.
     */
    fun handleClick(
        mapView: MapView,
        point: Point,
        context: Context,
        compositionContext: CompositionContext,
        onSelect: () -> Unit
    ): Boolean {
        // Check whether the map layer is hit.
        val screenCoordinate = mapView.mapboxMap.pixelForCoordinate(point)
        // A square of 2 × TAP_BUFFER pixels around the tapped pixel makes small dots and thin
        // trail lines easier to hit.
        val rect = RenderedQueryGeometry(
            ScreenBox(
                ScreenCoordinate(screenCoordinate.x - TAP_BUFFER, screenCoordinate.y - TAP_BUFFER),
                ScreenCoordinate(screenCoordinate.x + TAP_BUFFER, screenCoordinate.y + TAP_BUFFER)
            )
        )
        // Only the trail, asset and report_dots layers are searched, with no filter.
        mapView.mapboxMap.queryRenderedFeatures(
            rect,
            RenderedQueryOptions(
                listOf("trail", "asset", "report_dots"),
                null
            ),
        ) {
            handleClick(
                this@MapViewModel,
                mapView,
                context,
                compositionContext,
                onSelect,
                it
            )
        }
        return true
    }

    fun loadMap(mapView: MapView) {
        // Stored first so both the redraw path and the date collector use this map.
        map = mapView.mapboxMap
        //move to last location
        viewModelScope.launch(Dispatchers.Main) {
            mapView.mapboxMap.setCamera(
                cameraOptions {
                    center(getLastMapCenter())
                    zoom(getLastMapZoom())
                }
            )
        }
        //launch asset manager for map with data
        if (assetManagerJob == null) {
            // The collector runs on Default; clearSources itself switches to Main.
            assetManagerJob = viewModelScope.launch(Dispatchers.Default) {
                Timber.d("[assetmanager] launching asset manager")
                // collectLatest cancels the running maintainAssetManagers when a new date arrives,
                // and the sources are cleared and joined before collecting again, so features from
                // the old date never mix with the new ones.
                sharedState.selectedDate.collectLatest {
                    map?.let { clearSources(it).join() }
                    maintainAssetManagers()
                }
            }
        } else {
            updateMapOnAssetManagers()
        }

        // Restarted on every load because the camera calls capture this mapView; a null target is
        // ignored.
        moveMapJob?.cancel()
        moveMapJob = viewModelScope.launch(Dispatchers.Default) {
            sharedState.moveMapTo.collectLatest {
                it?.let { target ->
                    launch(Dispatchers.Main) {
                        // Only the center is set; zoom stays as it is.
                        mapView.mapboxMap.setCamera(
                            cameraOptions {
                                center(target)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The dataId carries the asset id as text; a missing or non-numeric id, or an id with no
     * manager, is ignored.
     */
    fun onDataLoad(dataLoaded: SourceDataLoaded) {
        dataLoaded.dataId?.toLongOrNull()?.let { assetId ->
            assetManagers[assetId]?.setDataLoaded(dataLoaded.sourceId)
        }
    }

    /**
     * The selected asset is followed through FollowAssetViewportState, the user through the
     * location puck with pitch 0, and null sends the viewport to idle; any other value leaves the
     * viewport unchanged.
     */
    fun onTrackTargetChange(mapView: MapView, trackingTarget: TrackingTarget?, onTrack:() ->Unit ) {
        when (trackingTarget) {
            TrackingTarget.SELECTED_ASSET -> {
                mapView.viewport.transitionTo(
                    FollowAssetViewportState(mapView, sharedState, viewModelScope, onTrack),
                    mapView.viewport.makeDefaultViewportTransition()
                )
            }

            TrackingTarget.USER -> {
                mapView.viewport.transitionTo(
                    mapView.viewport.makeFollowPuckViewportState(
                        FollowPuckViewportStateOptions.Builder().pitch(0.0).build()
                    ),
                    mapView.viewport.makeDefaultViewportTransition()
                )
            }

            null -> {
                mapView.viewport.idle()
            }

            else -> {

            }
        }
    }

    fun saveCameraState(cameraState: CameraState) {
        // Each call cancels the pending save, so a burst of moves 30 ms apart writes only the
        // final state, 100 ms after it.
        cameraUpdateJob?.cancel()
        cameraUpdateJob = viewModelScope.launch(Dispatchers.Default) {
            // debounce
            delay(100)
            sharedPreferenceRepository.saveLastZoomLevel(
                zoom = cameraState.zoom
            )
            sharedPreferenceRepository.saveMapLastLocation(
                cameraState.center.latitude(),
                cameraState.center.longitude()
            )
        }
    }

    fun selectAsset(map: MapboxMap, assetId: Long?) {
        // Tracking is always stopped first. A null id deselects and stops the dash animation, a
        // new id moves the selection and restarts the animation, and the same id again keeps the
        // selection. Trail settings are reapplied in every case so the layer filters follow the
        // selected asset.
        viewModelScope.launch(Dispatchers.Default) {
            sharedState.trackingTarget.value = null
            if (assetId == null) {
                antTrailAnimationJob?.cancel()
                selectedAssetManager?.deselect(true)
                selectedAssetManager = null
            } else if (assetId != selectedAssetManager?.asset?.assetId) {
                selectedAssetManager?.deselect(false)
                selectedAssetManager = assetManagers[assetId]
                selectedAssetManager?.select()
                animateSelectedTrailLine(map)
            }
            trailSettingsChange(map, sharedState.settings.value.trails)
        }
    }

    /**
     * Cancels any earlier loop so only one runs; each tick posts a dash update to Main, and the
     * loop ends only when it is cancelled or viewModelScope ends.
     */
    private fun animateSelectedTrailLine(map: MapboxMap) {
        antTrailAnimationJob?.cancel()
        antTrailAnimationJob = viewModelScope.launch(Dispatchers.Default) {
            delay(50.milliseconds)
            while (true) {
                // Wraps at 1.0, so 0.999 becomes 0.001 on the next tick.
                antTrailIndex = (antTrailIndex + 0.002) % 1.0
                viewModelScope.launch(Dispatchers.Main) {
                    animateSelectedTrailDash(map, this@MapViewModel)
                }
                delay(50.milliseconds)
            }
        }
    }

    fun selectDate(date: LocalDate) {
        viewModelScope.launch(Dispatchers.Default) {
            // The date collector started in loadMap reacts to this by clearing and refilling the
            // map.
            sharedState.selectedDate.emit(date)
        }
    }

    /**
     * Annotations are cleared before the id is stored, so a null id only removes the current card.
     * The report comes from the selected asset's reports or else from the use case, and if neither
     * has it, nothing is shown.
     */
    fun selectReport(mapView: MapView, reportId: Long?, context: Context, compositionContext: CompositionContext) {
        if (selectedReport == reportId)
            return
        // Removes every view annotation on this map view, not only the report card.
        mapView.viewAnnotationManager.removeAllViewAnnotations()
        selectedReport = reportId
        if (reportId == null)
            return

        viewModelScope.launch() {
            // fall back to the database when the selected asset does not hold the report
            val report =
                selectedAssetManager
                    ?.reports?.firstOrNull {
                        it.reportId == reportId
                    }
                    ?: mapUseCases.getReportById(
                        reportId
                    )?.toReportMinimal()

            if (report == null) {
                return@launch
            }

            val settings = sharedState.settings.value
            ComposeView(context).apply {
                // Linking to the caller's composition context lets the card share its composition
                // locals.
                setParentCompositionContext(compositionContext)
                setContent {
                    ReportAnnotationViewLambda(report, settings,mapView, viewModel=this@MapViewModel)()
                }
            }.let {
                LinearLayout(context).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(500, 350).apply {
                            gravity = Gravity.BOTTOM
                        }
                }.let { holder ->
                    holder.addView(
                        it
                    )
                    try {
                        // Bound to the feature report_<id> on report_dots with a bottom anchor and
                        // a y offset of 5; if adding fails, the error is logged and the camera
                        // still flies to the report.
                        mapView.viewAnnotationManager.addViewAnnotation(
                            holder,
                            ViewAnnotationOptions.Builder()
                                .variableAnchors(
                                    listOf(
                                        ViewAnnotationAnchorConfig.Builder()
                                            .anchor(ViewAnnotationAnchor.BOTTOM)
                                            .offsetY(5.0)
                                            .build()
                                    )
                                )
                                .allowOverlapWithPuck(true)
                                .annotatedFeature(
                                    AnnotatedFeature.valueOf(
                                        AnnotatedLayerFeature.Builder()
                                            .layerId("report_dots")
                                            .featureId("report_$reportId")
                                            .build()
                                    )
                                )
                                .build()
                        )
                    } catch (e: MapboxViewAnnotationException) {
                        Timber.e(e)
                    }
                }

            }

            // Point takes longitude first.
            mapView.mapboxMap.flyTo(
                cameraOptions {
                    this.center(
                        Point.fromLngLat(report.longitude, report.latitude)
                    )
                }
            )
        }
    }

    /**
     * The top-level function reads selectedAssetManager from this model to build its asset filter.
     */
    fun trailSettingsChange(map: MapboxMap, trailSettings: String) {
        viewModelScope.launch {
            trailSettingsChange(map, trailSettings, this@MapViewModel)
        }
    }
}
