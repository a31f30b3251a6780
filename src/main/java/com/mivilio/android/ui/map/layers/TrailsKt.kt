/*
 * Builds a single GeoJSON source named "trail" that holds one smoothed line feature per asset, and
 * defines the line layers that draw that source. bulkSetTrailLayers turns each asset's reports
 * into a feature through generateTrailFeature. On the main dispatcher, it then either replaces the
 * data of the existing source or adds the source. The layer builders all read the "trail" source,
 * and the selected_* variants start with visibility NONE.
 */
@file:JvmName("TrailsKt")

package com.mivilio.android.ui.map.layers

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.MultiLineString
import com.mapbox.maps.GeoJSONSourceData
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.ReportMinimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

const val BACKGROUND_LINEWIDTH = 4.0
const val FOREGROUND_LINEWIDTH = 2.0

suspend fun bulkSetTrailLayers(
    map: MapboxMap,
    assets: List<Asset>,
    assetReports: Map<Long, List<ReportMinimal>>,
    scope: CoroutineScope
) {
    // a trail needs at least two reports
    val reportsOnly = assetReports.filterValues {
        it.size > 1
    }
    val features = reportsOnly.mapNotNull {
        // A report entry whose key matches no asset's assetId is skipped, not treated as an error;
        // if several assets share an id, find takes the first one.
        val asset = assets.find { a -> a.assetId == it.key } ?: return@mapNotNull null
        generateTrailFeature(asset, it.value)
    }
    Timber.d("[assetmanager] generated trail features")
    // await suspends the caller until the block run on Dispatchers.Main has returned.
    scope.async(Dispatchers.Main) {
        map.getStyle { s ->
            if (s.styleSourceExists("trail")) {
                // Replaces the data of the existing source instead of adding another source under
                // the same id.
                s.setStyleGeoJSONSourceData("trail", "", GeoJSONSourceData(features))
            } else {
                s.addSource(geoJsonSource("trail") {
                    featureCollection(FeatureCollection.fromFeatures(features))
                })
            }
        }
    }.await()
}

fun generateTrailFeature(asset: Asset, reports: List<ReportMinimal>): Feature {
    // Reports become polylines smoothed by catmullRomSpline with arguments 0.5 and 15, and the
    // feature id embeds the asset id, so asset 42 gives "trail_42".
    return Feature.fromGeometry(
        MultiLineString.fromLngLats(
            reports.toPolylines().catmullRomSpline(
                0.5,
                15
            )
        ),
        null,
        "trail_${asset.assetId}"
    ).apply {
        addNumberProperty("assetId", asset.assetId)
        // A hash is prefixed to the stored colour, so "FF0000" becomes "#FF0000", the value the
        // layers read through get("trailColour").
        addStringProperty("trailColour", "#${asset.trailColour}")
    }
}

fun selectedTrailBackgroundLayer(): LineLayer = lineLayer("selected_trail_bg", "trail") {
    visibility(Visibility.NONE)
    lineCap(LineCap.ROUND)
    lineJoin(LineJoin.ROUND)
    lineOpacity(1.0)
    lineWidth(BACKGROUND_LINEWIDTH)
    lineColor("white")
}

fun selectedTrailDashLayer(): LineLayer = lineLayer("selected_trail_dash", "trail") {
    visibility(Visibility.NONE)
    lineDasharray(listOf(0.0, 4.0, 3.0))
    lineCap(LineCap.SQUARE)
    lineJoin(LineJoin.ROUND)
    lineOpacity(0.8)
    lineWidth(FOREGROUND_LINEWIDTH)
    lineColor("white")
}

fun selectedTrailForegroundLayer(): LineLayer = lineLayer("selected_trail", "trail") {
    visibility(Visibility.NONE)
    lineCap(LineCap.ROUND)
    lineJoin(LineJoin.ROUND)
    lineOpacity(0.8)
    lineWidth(FOREGROUND_LINEWIDTH)
    // Colour is taken per feature from its trailColour property rather than being fixed for the
    // layer.
    lineColor(get("trailColour"))
}

fun trailBackgroundLayer(): LineLayer = lineLayer("trail_bg", "trail") {
    lineCap(LineCap.ROUND)
    lineJoin(LineJoin.ROUND)
    lineOpacity(1.0)
    lineWidth(BACKGROUND_LINEWIDTH)
    lineColor(Color.WHITE)
}

/**
 * This layer's id equals its source id; in a Mapbox style, layer ids and source ids are kept
 * apart.
 */
fun trailForegroundLayer(): LineLayer = lineLayer("trail", "trail") {
    lineCap(LineCap.ROUND)
    lineJoin(LineJoin.ROUND)
    lineOpacity(1.0)
    lineWidth(FOREGROUND_LINEWIDTH)
    lineColor(get("trailColour"))
}
