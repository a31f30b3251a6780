/*
 * Hosts a Mapbox map in Compose, starts the camera from the center and zoom the view model last
 * saved, and keeps the map in step with the shared state flows. Each setting, selection, tracking
 * target and permission flag is collected as state and keys its own MapEffect, so only that effect
 * reruns when its value changes. A single setup effect places the map ornaments, registers the
 * load, click and camera listeners, and attaches the viewport observer. The two helpers place the
 * logo, attribution, scale bar and compass inside the window insets and set camera padding for the
 * bottom island.
 */
package com.mivilio.android.ui.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.RoundedCorner
import android.view.View
import android.view.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.projection.generated.projection
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.viewport
import com.mivilio.android.designsystem.component.locationPermissions
import com.mivilio.android.designsystem.component.toPx
import java.util.Locale

/**
 * mapIslandHeight is added to the bottom camera padding; model defaults to the view model from
 * viewModel(), and its sharedState supplies every flow read below.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("ClickableViewAccessibility")
@Composable
fun MissionView(
    mapIslandHeight: Int = 0,
    model: MapViewModel = viewModel()
) {
    // Captured here because model.handleClick and model.selectReport are called from map callbacks
    // outside composition and take this context as an argument.
    val compositionContext = rememberCompositionContext()

    val context = LocalContext.current
    val view = LocalView.current
    val sharedState = model.sharedState

    // Its allPermissionsGranted flag keys the location effect below, so granting or revoking the
    // permission reruns that effect.
    val locationPermissionsState = rememberMultiplePermissionsState(locationPermissions)
    // Each value collected here is the key of one MapEffect below, so a new emission reruns only
    // that effect, with the map view as its argument.
    val assetID by sharedState.selectedAssetId.collectAsStateWithLifecycle()
    val reportID by sharedState.selectedReportId.collectAsStateWithLifecycle()
    val trackingTarget by sharedState.trackingTarget.collectAsStateWithLifecycle()
    val settingsData by sharedState.settings.collectAsStateWithLifecycle()

    MapboxMap(
        modifier = Modifier.fillMaxSize(),
        mapViewportState = remember { MapViewportState().apply {
            // Pitch and bearing always start at 0; center and zoom come from the values the model
            // kept through saveCameraState.
            setCameraOptions {
                pitch(0.0)
                bearing(0.0)
                center(model.getLastMapCenter())
                zoom(model.getLastMapZoom())
            }
        } }
    ) {

        // Handle map style update.
        MapEffect(settingsData.mapStyle) { mapView ->
            mapView.mapboxMap.loadStyle(style(settingsData.mapStyle) {
                // The Mercator projection is set inside the style itself, so each style reload
                // keeps it; labels are localized to the device locale once that style has loaded.
                setProjection(projection(ProjectionName.MERCATOR))
            }) { style ->
                style.localizeLabels(Locale.getDefault())
            }
        }

        // Handle trail settings update.
        MapEffect(settingsData.trails) { mapView ->
            model.trailSettingsChange(mapView.mapboxMap, settingsData.trails)
        }

        // Handle location permission.
        MapEffect(locationPermissionsState.allPermissionsGranted) { mapView ->
            mapView.location.locationPuck = createDefault2DPuck()
            // The puck is set on each rerun, and enabled follows the current grant, so revoking
            // the permission turns the location display off again.
            mapView.location.enabled = locationPermissionsState.allPermissionsGranted
        }

        // Setup
        MapEffect(true) { mapView ->
            handleMapOrnaments(mapView, Density(context))

            mapView.mapboxMap.apply {

                // Load map resources.
                subscribeMapLoaded {
                    // Icon resources are loaded before model.loadMap, and both wait for the
                    // map-loaded event.
                    setupMapResources(context, mapView)
                    model.loadMap(mapView)
                }
                subscribeSourceDataLoaded { data ->
                    model.onDataLoad(data)
                }
                // The lambda passed to handleClick plays a key-tap haptic through the hosting
                // Compose view.
                addOnMapClickListener { point: Point ->
                    model.handleClick(mapView, point, context, compositionContext) {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    }
                }

                // Save camera state.
                subscribeCameraChanged { cameraChanged: CameraChanged ->
                    val currentCameraState = cameraChanged.cameraState
                    // Every camera change is handed to the model; these saved values seed the
                    // initial camera above when the map is created again.
                    model.saveCameraState(currentCameraState)
                }
            }

            mapView.viewport.addStatusObserver(model.viewportStatusObserver)
        }

        // Handle asset selection.
        MapEffect(assetID) { mapView ->
            model.selectAsset(mapView.mapboxMap, assetID)
        }

        // Handle report selection.
        MapEffect(reportID) { mapView ->
            model.selectReport(mapView, reportID, context, compositionContext)
        }

        // Update map padding.
        MapEffect(mapIslandHeight) { mapView ->
            handleMapPadding(mapView, mapIslandHeight)
        }

        // Handle tracking target change.
        MapEffect(trackingTarget) { mapView ->
            model.onTrackTargetChange(mapView, trackingTarget) {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }
    }
}

/**
 * Sets ornament positions from the root window insets, which are only available once the view is
 * attached. On an attached view the margins are set at once; otherwise they are set from a
 * one-shot attach listener with the same steps.
 */
@Suppress("DEPRECATION")
private fun handleMapOrnaments(mapView: MapView, density: Density) {
    with(mapView) {
        // Attribution is anchored bottom-right; the logo keeps its default corner and only its
        // margins change below.
        attribution.position = Gravity.END or Gravity.BOTTOM
        if (isAttachedToWindow) {
            // With null insets no margin is changed; only the attribution position above applies.
            rootWindowInsets?.let {
                val margin = density.toPx(30.dp)
                logo.marginLeft = margin
                attribution.marginRight = margin

                // On API 30 and up, the scale bar clears the cutout top, and logo and attribution
                // sit 5 px above the mandatory gesture area. For example, a 48 px gesture inset
                // gives a bottom margin of 53.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    scalebar.marginTop =
                        it.getInsets(WindowInsets.Type.displayCutout()).top.toFloat()
                    val bottomPadding =
                        it.getInsets(WindowInsets.Type.mandatorySystemGestures())
                            .bottom.toFloat() + 5.0f
                    logo.marginBottom = bottomPadding
                    attribution.marginBottom = bottomPadding
                    scalebar.marginTop =
                        it.getInsets(WindowInsets.Type.displayCutout()).top.toFloat()

                    // On API 31 and up, the compass is pushed in by the top-right corner radius.
                    // With no rounded corner reported, getRoundedCorner returns null and the
                    // compass keeps its margins.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        it.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.also { rc ->
                            val rcRadius = rc.radius.toFloat()
                            compass.marginRight = rcRadius
                            compass.marginTop = rcRadius
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    val stableInsets = it.stableInsets
                    scalebar.marginLeft = stableInsets.left.toFloat()
                    scalebar.marginTop = stableInsets.top.toFloat()
                    compass.marginRight = stableInsets.right.toFloat()
                    compass.marginTop = stableInsets.top.toFloat()
                    logo.marginBottom = stableInsets.bottom.toFloat()
                    attribution.marginBottom = stableInsets.bottom.toFloat()
                }
            }
        } else {
            // Window insets are only available once the view is attached.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first means the margins are set on the first attach
                    // only.
                    v.removeOnAttachStateChangeListener(this)
                    // Inside the with block, rootWindowInsets is read from mapView, which is the
                    // view that just attached.
                    rootWindowInsets?.let {
                        val margin = density.toPx(30.dp)
                        logo.marginLeft = margin
                        attribution.marginRight = margin

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            scalebar.marginTop =
                                it.getInsets(WindowInsets.Type.displayCutout()).top.toFloat()
                            val bottomPadding =
                                it.getInsets(WindowInsets.Type.mandatorySystemGestures())
                                    .bottom.toFloat() + 5.0f
                            logo.marginBottom = bottomPadding
                            attribution.marginBottom = bottomPadding
                            scalebar.marginTop =
                                it.getInsets(WindowInsets.Type.displayCutout()).top.toFloat()

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                it.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
                                    ?.also { rc: RoundedCorner ->
                                        val rcRadius = rc.radius.toFloat()
                                        compass.marginRight = rcRadius
                                        compass.marginTop = rcRadius
                                    }
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            @Suppress("DEPRECATION")
                            val stableInsets = it.stableInsets
                            scalebar.marginLeft = stableInsets.left.toFloat()
                            scalebar.marginTop = stableInsets.top.toFloat()
                            compass.marginRight = stableInsets.right.toFloat()
                            compass.marginTop = stableInsets.top.toFloat()
                            logo.marginBottom = stableInsets.bottom.toFloat()
                            attribution.marginBottom = stableInsets.bottom.toFloat()
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}

/**
 * Sets camera padding so the map's center is kept clear of the cutout at the top and of the island
 * plus the gesture area at the bottom. On API 30 and up, a cutout top of 80, a gesture bottom of
 * 48 and an island of 200 give EdgeInsets(80, 0, 248, 0). Below API 30, or with no insets, the
 * padding is only (0, 0, island, 0).
 */
fun handleMapPadding(map: MapView, mapIslandHeight: Int) {
    var topPadding = 0.0
    var bottomPadding = 0.0

    map.rootWindowInsets?.also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            topPadding = it.getInsets(WindowInsets.Type.displayCutout()).top.toDouble()
            bottomPadding = it.getInsets(WindowInsets.Type.mandatorySystemGestures())
                .bottom.toDouble()
        }
    }

    // The CameraOptions carry only padding, so center, zoom, pitch and bearing stay as they are.
    map.mapboxMap.setCamera(
        CameraOptions.Builder().padding(
            EdgeInsets(
                topPadding,
                0.0,
                mapIslandHeight + bottomPadding,
                0.0
            )
        ).build()
    )
}

/**
 * Setup the map icon resources.
 * @param context context
 * @param mapView map view whose map receives the resources
 */
private fun setupMapResources(
    context: Context,
    mapView: MapView
) {
    // Called from the map-loaded subscription before model.loadMap, so the icon images are added
    // to the map before the model loads it.
    loadAssetIconResources(context, mapView.mapboxMap)
    loadEventIconResources(context, mapView.mapboxMap)
    loadSupplementaryIconResources(context, mapView.mapboxMap)
}
