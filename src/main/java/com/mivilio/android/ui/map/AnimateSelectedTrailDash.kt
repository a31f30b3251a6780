/*
 * Applies the view model's dash array for its current ant trail index to the selected trail dash
 * line layer.
 */
package com.mivilio.android.ui.map

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs

suspend fun animateSelectedTrailDash(map: MapboxMap, model: MapViewModel) {
    map.getStyle {
        // A missing layer changes nothing.
        it.getLayerAs<LineLayer>("selected_trail_dash")?.apply {
            lineDasharray(
                    model.getDashArraySequence(model.antTrailIndex.toFloat())
            )
        }
    }
}
