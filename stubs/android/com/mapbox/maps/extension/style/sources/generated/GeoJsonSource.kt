// Stand-in for com.mapbox.maps.extension.style.sources.generated.GeoJsonSource of the Mapbox Maps SDK v11: the features kept in memory by id.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style

class GeoJsonSource internal constructor(val sourceId: String) {
    /** The style the source was added to; it hears of each change. */
    internal var style: Style? = null
    @PublishedApi internal val features = LinkedHashMap<String, Feature>()

    private fun key(feature: Feature) = feature.id() ?: "#${features.size}"

    fun featureCollection(value: FeatureCollection) = setFeatures(value.features().orEmpty(), null)

    internal fun setFeatures(features: List<Feature>, dataId: String?) {
        this.features.clear()
        putFeatures(features, dataId)
    }

    internal fun putFeatures(features: List<Feature>, dataId: String?) {
        features.forEach { this.features[key(it)] = it }
        changed(dataId)
    }

    internal fun removeFeatures(featureIds: List<String>, dataId: String?) {
        featureIds.forEach { features.remove(it) }
        changed(dataId)
    }

    private fun changed(dataId: String?) {
        style?.map?.sourceDataLoaded(sourceId, dataId)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit) = GeoJsonSource(id).apply(block)
