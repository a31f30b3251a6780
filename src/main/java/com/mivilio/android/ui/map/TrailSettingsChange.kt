package com.mivilio.android.ui.map

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mivilio.android.ui.map.layers.setupLayers
import com.mivilio.android.utils.common.TrailOptions
import timber.log.Timber

/**
 * When the user changes a trail setting, we need to update the trail layers and apply
 * appropriate properties to the asset layers to filter assets as required (if at all.)
 */
internal fun trailSettingsChange(map: MapboxMap, trailSettings: String, model: MapViewModel) {
    // Works only once the style is loaded, so setting changes are applied from this callback.
    map.getStyle { style ->
        if (!style.styleSourceExists("trail")) {
            Timber.d("[assetmanager] could not update trail settings while layers not loaded")
            // Layers are missing, so they are built and the setting is not applied on this call;
            // it takes effect on a later call.
            setupLayers(map) { }
            return@getStyle
        }

        Timber.d("[assetmanager] updating trail settings $trailSettings")
        val trailLine = style.getLayerAs<LineLayer>("trail")
        val trailBgLine = style.getLayerAs<LineLayer>("trail_bg")
        val reportEvents = style.getLayerAs<SymbolLayer>("report_events")
        val reportDots = style.getLayerAs<CircleLayer>("report_dots")
        val reportDotsBg = style.getLayerAs<CircleLayer>("report_dots_bg")
        val selectedTrailLine = style.getLayerAs<LineLayer>("selected_trail")
        val selectedTrailDashLine = style.getLayerAs<LineLayer>("selected_trail_dash")
        val selectedTrailBgLine = style.getLayerAs<LineLayer>("selected_trail_bg")
        val assetSymbol = style.getLayerAs<SymbolLayer>("asset")
        val assetLabels = style.getLayerAs<SymbolLayer>("asset_lbl")

        val trailLines = listOf(selectedTrailBgLine, selectedTrailLine, selectedTrailDashLine)
        val assetTrailLines = listOf(trailLine, trailBgLine)
        val assetSymbols = listOf(assetSymbol, assetLabels)
        val reportLayers = listOf<Layer?>(reportEvents, reportDots, reportDotsBg)

        // Each trail setting moves layers between these roles; an empty list leaves a role unused.
        var filteredLayers: List<Layer?> = trailLines
        var hiddenLayers: List<Layer?> = assetTrailLines
        var visibleLayers: List<Layer?> = assetSymbols

        when (trailSettings) {
            // Everything is visible: asset trails, symbols and reports. Only the selected trail
            // layers are filtered.
            TrailOptions.TRAILS_ALL_ASSETS_ALL.label -> {
                visibleLayers = hiddenLayers + visibleLayers + reportLayers
                hiddenLayers = emptyList()
            }
            TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label -> {
                visibleLayers = visibleLayers + reportLayers
            }
            // Asset symbols join the filtered group, so only the selected asset is drawn. Asset
            // trails stay hidden.
            TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label -> {
                filteredLayers = visibleLayers + filteredLayers
                visibleLayers = reportLayers
            }
            // All trail and report layers are hidden, and asset symbols stay visible.
            TrailOptions.TRAIL_NONE_ASSETS_ONLY.label -> {
                hiddenLayers = filteredLayers + hiddenLayers + reportLayers
                filteredLayers = emptyList()
            }
            else -> {
                // Unknown labels change nothing: no layer is filtered, hidden or shown.
                hiddenLayers = emptyList()
                filteredLayers = emptyList()
                visibleLayers = emptyList()
            }
        }

        // now we need to apply filters for the assets to ensure only the data
        // for the single selected asset is displayed, if needed
        val selectedAssetId = model.selectedAssetManager?.asset?.assetId ?: -1L
        // With no selection the id is -1, so filtered layers keep only features whose assetId is
        // -1.
        val filterExpression = Expression.eq(get("assetId"), literal(selectedAssetId))

        // apply the filter to the layers
        filteredLayers.filterIsInstance<LineLayer>().forEach { it.filter(filterExpression) }
        // Filters are set per layer type because Layer has no filter method. filterIsInstance also
        // drops null layers.
        filteredLayers.filterIsInstance<CircleLayer>().forEach { it.filter(filterExpression) }
        filteredLayers.filterIsInstance<SymbolLayer>().forEach { it.filter(filterExpression) }

        // then apply all the visibility changes
        hiddenLayers.forEach { it?.visibility(Visibility.NONE) }
        filteredLayers.forEach { it?.visibility(Visibility.VISIBLE) }
        // Visible non-report layers then have their filter cleared, undoing a filter left by an
        // earlier setting.
        visibleLayers.forEach { it?.visibility(Visibility.VISIBLE) }

        // for the visible layers other than the report layers, remove the filter
        visibleLayers.filter { !reportLayers.contains(it) }.filterNotNull().forEach { layer ->
            map.setStyleLayerProperty(layer.layerId, "filter", Value.nullValue())
        }
    }
}
