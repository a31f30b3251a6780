// Stand-in for the Mapbox Maps SDK v11 Compose extension (MapboxMap, MapEffect): hosts a plain MapView through AndroidView.
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlinx.coroutines.CoroutineScope

private val LocalMapView = staticCompositionLocalOf<MapView> { error("MapEffect is only for the content of MapboxMap") }

/** A map whose camera starts from [mapViewportState]; [content] runs its MapEffects with the map's view. */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    mapViewportState: MapViewportState = MapViewportState(),
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val mapView = remember {
        MapView(context).also { view -> mapViewportState.cameraOptions?.let { view.mapboxMap.setCamera(it) } }
    }
    AndroidView(factory = { mapView }, modifier = modifier)
    CompositionLocalProvider(LocalMapView provides mapView, content = content)
}

/** Runs [block] with the map's view when entering the composition and whenever [key1] changes. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1) { block(mapView) }
}
