/*
 * Manages the map's three GeoJSON sources (assets, report dots and trails) and the layers stacked
 * on them. setupLayers must run first, inside the style callback, so that the sources exist.
 * bulkPopulateSources then fills them: it draws assets at once from the reports they already
 * carry, then redraws them once fresh reports arrive. clearAllSources empties the same sources
 * again. Asset drawing is launched on the IO dispatcher in the caller's scope, so
 * bulkPopulateSources does not wait for it.
 */
package com.mivilio.android.ui.map.layers

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.ReportMinimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws assets twice: first those whose latestReport is already set, then, after getAssetReports
 * returns, every asset with its newest fetched report. Returns the fetched map keyed by asset id
 * so the caller can reuse it.
 */
suspend fun bulkPopulateSources(
    map: MapboxMap,
    assets: List<Asset>,
    scope: CoroutineScope,
    getAssetReports: suspend () -> Map<Long, List<ReportMinimal>>
) : Map<Long, List<ReportMinimal>> {
    // Assets with no report yet are left out of the first pass.
    val assetsWithIcons = assets.filter { it.latestReport != null }
    // Launched rather than awaited, so the first icons can be drawn while getAssetReports is still
    // running.
    scope.launch(Dispatchers.IO) {
        bulkSetAssetLayer(assetsWithIcons, map)
    }
    val ret = getAssetReports()
    // Replace each asset's latest report with the most recently received one, if any
    val assetsWithNewIcons = assets.map {
        // Picks the report with the latest received value. For example, reports received at 10 and
        // 12 for one asset give the one at 12; an asset absent from the map keeps its current
        // report.
        val rpt = ret[it.assetId]?.maxByOrNull { it.received }
        it.copy(latestReport = rpt ?: it.latestReport)
    }

    // This pass covers every asset, not only the filtered ones.
    scope.launch(Dispatchers.IO) {
        bulkSetAssetLayer(assetsWithNewIcons, map)
    }

    // Trails are built from the unmodified assets plus the fetched reports.
    bulkSetTrailLayers(map, assets, ret, scope)
    return ret
}

/**
 * Empties the asset, trail and report-dot sources but keeps their layers, so a later populate call
 * can refill them.
 */
fun clearAllSources(map: MapboxMap) {

    val emptyFeatures = FeatureCollection.fromFeatures(listOf())
    map.getStyle {
        // The trail source stands in for all three because setupLayers adds them together; before
        // setup, nothing is changed.
        if (it.styleSourceExists(TRAIL_LAYER_REFERENCE)) {
            it.getSourceAs<GeoJsonSource>(ASSET_LAYER_REFERENCE)?.featureCollection(emptyFeatures)
            it.getSourceAs<GeoJsonSource>(TRAIL_LAYER_REFERENCE)?.featureCollection(emptyFeatures)
            it.getSourceAs<GeoJsonSource>(REPORT_DOT_LAYER_REFERENCE)?.featureCollection(emptyFeatures)
        }
    }

}

/**
 * Creates the sources and layers on the first call and only re-stacks the trail layers on later
 * calls. callback runs once the style is available, after either branch.
 */
fun setupLayers(map: MapboxMap, callback: () -> Unit) {

    map.getStyle {
        // Trails are placed beneath the style's first label symbol layer so labels draw over them;
        // if there is none, they go below the report-dot background instead.
        val symbolLayerIconFeatureId: String? =
            it.styleLayers.firstOrNull { it.type == "symbol" && it.id.contains("label") }?.id

        if (!it.styleSourceExists(TRAIL_LAYER_REFERENCE)) {
            it.addSource(
                geoJsonSource(id = TRAIL_LAYER_REFERENCE) {
                    FeatureCollection.fromFeatures(
                        listOf()
                    )
                })
            it.addSource(
                geoJsonSource(id = ASSET_LAYER_REFERENCE) {
                    FeatureCollection.fromFeatures(
                        listOf()
                    )
                })
            it.addSource(geoJsonSource(id = REPORT_DOT_LAYER_REFERENCE) {
                FeatureCollection.fromFeatures(listOf())
            })
            // The asset and label layers have no position and so go to the top. Each later layer
            // is inserted below the id given as the second LayerPosition argument, so that id must
            // already exist, and the order of these calls builds the stack from the top down.
            it.addPersistentLayer(assetLayer())
            it.addPersistentLayer(assetLabelLayer())
            it.addPersistentLayer(
                reportDotIconLayer()
                , LayerPosition(
                    null,
                    ASSET_LAYER_REFERENCE,
                    null
                )
            )
            it.addPersistentLayer(
                reportDotLayer(),
                LayerPosition(null, EVENT_LAYER_REFERENCE, null)
            )
            it.addPersistentLayer(
                selectedTrailDashLayer(),
                LayerPosition(null, REPORT_DOT_LAYER_REFERENCE, null)
            )
            it.addPersistentLayer(
                selectedTrailForegroundLayer(),
                LayerPosition(null, SELECTED_TRAIL_DASH_LAYER_REFERENCE, null)
            )
            it.addPersistentLayer(
                selectedTrailBackgroundLayer(),
                LayerPosition(null, SELECTED_TRAIL_LAYER_REFERENCE, null)
            )
            it.addPersistentLayer(
                reportDotBackgroundLayer(),
                LayerPosition(null, SELECTED_TRAIL_LAYER_BACKGROUND_REFERENCE, null)
            )
            it.addPersistentLayer(

                trailForegroundLayer(),
                LayerPosition(null, symbolLayerIconFeatureId
                ?: REPORT_DOT_LAYER_BACKGROUND_REFERENCE, null
                )
            )
            it.addPersistentLayer(
                trailBackgroundLayer(),
                LayerPosition(null, TRAIL_LAYER_REFERENCE, null)
            )

        } else {
            // The sources already exist, so the persistent layers are kept; only the trail layers
            // are re-anchored below the label layer found above.
            it.moveStyleLayer(
                TRAIL_LAYER_REFERENCE,
                LayerPosition(null, symbolLayerIconFeatureId ?: REPORT_DOT_LAYER_BACKGROUND_REFERENCE, null)
            )
            it.moveStyleLayer(
                TRAIL_LAYER_BACKGROUND_REFERENCE,
                LayerPosition(null, TRAIL_LAYER_REFERENCE, null)
            )
        }
        callback()
    }
}
