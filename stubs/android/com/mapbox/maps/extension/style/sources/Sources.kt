// Stand-in for the source style extensions of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

fun Style.addSource(source: GeoJsonSource) {
    check(source.sourceId !in sources) { "Source ${source.sourceId} already exists" }
    sources[source.sourceId] = source
    source.style = this
}

inline fun <reified T> Style.getSourceAs(sourceId: String): T? = sources[sourceId] as? T

fun GeoJsonSource.addGeoJSONSourceFeatures(features: List<Feature>, dataId: String = "") = putFeatures(features, dataId)

fun GeoJsonSource.updateGeoJSONSourceFeatures(features: List<Feature>, dataId: String = "") = putFeatures(features, dataId)

fun GeoJsonSource.removeGeoJSONSourceFeatures(featureIds: List<String>, dataId: String = "") = removeFeatures(featureIds, dataId)
