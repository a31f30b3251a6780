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

        // These three lists are the same empty list; assigning one means no layers in that role.
        val unselectedTrail = emptyList<Layer?>()
        val unselectedAssets = emptyList<Layer?>()
        val selectedAssets = emptyList<Layer?>()

        // vTrail: layers filtered to the selected asset, vAsset: hidden layers, vSymbol: visible layers
        var vTrail: List<Layer?> = trailLines
        var vAsset: List<Layer?> = assetTrailLines
        var vSymbol: List<Layer?> = assetSymbols

        when (trailSettings) {
            // Everything is visible: asset trails, symbols and reports. Only the selected trail
            // layers are filtered.
            TrailOptions.TRAILS_ALL_ASSETS_ALL.label -> {
                vSymbol = vAsset + vSymbol + reportLayers
                vAsset = unselectedTrail
            }
            TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label -> {
                vSymbol = vSymbol + reportLayers
            }
            // Asset symbols join the filtered group, so only the selected asset is drawn. Asset
            // trails stay hidden.
            TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label -> {
                vTrail = vSymbol + vTrail
                vSymbol = reportLayers
            }
            // All trail and report layers are hidden, and asset symbols stay visible.
            TrailOptions.TRAIL_NONE_ASSETS_ONLY.label -> {
                vAsset = vTrail + vAsset + reportLayers
                vTrail = unselectedAssets
            }
            else -> {
                // Unknown labels change nothing: no layer is filtered, hidden or shown.
                vAsset = unselectedTrail
                vTrail = unselectedAssets
                vSymbol = selectedAssets
            }
        }

        // now we need to apply filters for the assets to ensure only the data
        // for the single selected asset is displayed, if needed
        val selectedAssetId = model.selectedAssetManager?.asset?.assetId ?: -1L
        // With no selection the id is -1, so filtered layers keep only features whose assetId is
        // -1.
        val filterExpression = Expression.eq(get("assetId"), literal(selectedAssetId))

        // apply the filter to the layers
        vTrail.filterIsInstance<LineLayer>().forEach { it.filter(filterExpression) }
        // Filters are set per layer type because Layer has no filter method. filterIsInstance also
        // drops null layers.
        vTrail.filterIsInstance<CircleLayer>().forEach { it.filter(filterExpression) }
        vTrail.filterIsInstance<SymbolLayer>().forEach { it.filter(filterExpression) }

        // then apply all the visibility changes
        vAsset.forEach { it?.visibility(Visibility.NONE) }
        vTrail.forEach { it?.visibility(Visibility.VISIBLE) }
        // Visible non-report layers then have their filter cleared, undoing a filter left by an
        // earlier setting.
        vSymbol.forEach { it?.visibility(Visibility.VISIBLE) }

        // for the visible layers other than the report layers, remove the filter
        vSymbol.filter { !reportLayers.contains(it) }.filterNotNull().forEach { layer ->
            map.setStyleLayerProperty(layer.layerId, "filter", Value.nullValue())
        }
    }
}
