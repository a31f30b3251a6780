/*
 * Turns assets into map features and defines the two symbol layers that draw them from the "asset"
 * GeoJSON source. Each asset with a latest report becomes a point feature carrying its icon, name,
 * colour and course. bulkSetAssetLayer replaces that source's whole feature collection, or creates
 * the source the first time. One layer draws rotated, coloured icons and the other draws name
 * labels.
 */
package com.mivilio.android.ui.map.layers

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconTextFit
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mivilio.android.domain.model.Asset

/**
 * Draws each feature's name under its point on a rounded background stretched to fit the text.
 * Labels that would collide are hidden, while the icons themselves may overlap.
 */
fun assetLabelLayer(): SymbolLayer {
    return symbolLayer("asset_lbl", "asset") {
        iconImage("rounded-text-background")
        iconTextFit(IconTextFit.BOTH)
        textField(Expression.get("name"))
        textAnchor(TextAnchor.TOP)
        textSize(8.0)
        // Shifts the text two ems down so it sits below the icon.
        textOffset(listOf(0.0,2.0))
        textAllowOverlap(false)
    }
}

fun assetLayer(): SymbolLayer {
    return symbolLayer("asset", "asset"){
        // Features without an icon property fall back to the "other" image.
        iconImage(Expression.coalesce {
            get("icon")
            literal("other")
        })
        iconSize(1.5)
        iconColor(get("colour"))
        iconHaloColor(Color.WHITE)
        iconHaloBlur(1.0)
        iconHaloWidth(4.0)
        // Rotation is aligned to the map, so the icon keeps pointing along the reported course as
        // the map turns.
        iconRotate(get("course"))
        iconRotationAlignment(IconRotationAlignment.MAP)
        iconPitchAlignment(IconPitchAlignment.MAP)
        iconAllowOverlap(true)
        textAllowOverlap(true)
    }
}

/**
 * Assets without a latest report yield null and are left out, so the source holds only assets with
 * a known position.
 */
fun bulkSetAssetLayer(assets: List<Asset>, map: MapboxMap) {
    val features = mutableListOf<Feature>()

    for (asset in assets) {
        val feature = createAssetFeature(asset)
        feature?.let { features.add(it) }
    }

    val collection = FeatureCollection.fromFeatures(features)

    // Updating an existing source keeps the layers bound to it, and avoids adding a second source
    // with the same id.
    map.getStyle {
        if (it.styleSourceExists("asset")) {
            it.getSourceAs<GeoJsonSource>("asset")?.featureCollection(collection)
        } else {
            it.addSource(
                geoJsonSource("asset") {
                    this.featureCollection(collection)
                }
            )
        }
    }
}

fun createAssetFeature(asset: Asset) : Feature? {
    val latestReport = asset.latestReport ?: return null
    // GeoJSON points take longitude before latitude.
    val feature = Feature.fromGeometry(Point.fromLngLat(latestReport.longitude, latestReport.latitude),
        null,
        "icon_${asset.assetId}")
    feature.addNumberProperty("assetId", asset.assetId)
    feature.addStringProperty("icon", asset.iconId)
    feature.addStringProperty("name", asset.name)
    // The # prefix turns the stored value into the colour string that the asset layer reads
    // through iconColor.
    feature.addStringProperty("colour", "#${asset.trailColour}")
    feature.addNumberProperty("course", latestReport.course)

    return feature
}
