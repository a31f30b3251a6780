/*
 * Sets up the map's layers with a callback that applies the current trail settings from shared
 * state.
 */
package com.mivilio.android.ui.map

import com.mapbox.maps.MapView
import com.mivilio.android.ui.map.layers.setupLayers

internal suspend fun MapViewModel.setupMapLayers(mapView: MapView) {
    setupLayers(mapView.getMapboxMap()) {
        trailSettingsChange(
                mapView.getMapboxMap(),
                sharedState.settings.value.trails
        )
    }
}
