// Stand-in for com.mapbox.maps.Style and its value types of the Mapbox Maps SDK v11: keeps sources, layers and images in memory.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.expectedError
import com.mapbox.bindgen.expectedValue
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/** A loaded style: its sources, its layers (bottom first) and its images. */
class Style internal constructor(internal val map: MapboxMap, val styleURI: String) {
    @PublishedApi internal val sources = LinkedHashMap<String, GeoJsonSource>()
    @PublishedApi internal val layers = mutableListOf<Layer>()
    internal val persistentLayerIds = mutableSetOf<String>()
    internal val images = HashMap<String, Image>()

    fun styleSourceExists(sourceId: String) = sourceId in sources

    val styleLayers: List<StyleObjectInfo> get() = layers.map { StyleObjectInfo(it.layerId, it.type) }

    fun hasStyleImage(imageId: String) = imageId in images

    fun moveStyleLayer(layerId: String, layerPosition: LayerPosition?): Expected<String, None> {
        val index = layers.indexOfFirst { it.layerId == layerId }
        if (index < 0) return expectedError("Layer $layerId is not in the style")
        val layer = layers.removeAt(index)
        return place(layer, layerPosition)?.let { layers.add(index, layer); expectedError(it) } ?: expectedValue(None)
    }

    fun setStyleGeoJSONSourceData(sourceId: String, dataId: String, data: GeoJSONSourceData): Expected<String, None> {
        val source = sources[sourceId] ?: return expectedError("Source $sourceId is not in the style")
        source.setFeatures(data.features, dataId)
        return expectedValue(None)
    }

    /** Puts [layer] into the layer list at [position]; answers an error message when the named neighbour is missing. */
    internal fun place(layer: Layer, position: LayerPosition?): String? {
        val index = when {
            position?.above != null -> layers.indexOfFirst { it.layerId == position.above }.let { if (it < 0) it else it + 1 }
            position?.below != null -> layers.indexOfFirst { it.layerId == position.below }
            position?.at != null -> position.at.coerceIn(0, layers.size)
            else -> layers.size
        }
        if (index < 0) return "Layer ${position?.above ?: position?.below} is not in the style"
        layers.add(index, layer)
        return null
    }

    /** A new style keeps the persistent layers of the old one, with their sources. */
    internal fun carryPersistentLayersInto(next: Style) {
        layers.filter { it.layerId in persistentLayerIds }.forEach { layer ->
            sources[layer.sourceId]?.let { source ->
                source.style = next
                next.sources[layer.sourceId] = source
            }
            next.layers.add(layer)
            next.persistentLayerIds.add(layer.layerId)
        }
    }
}

class StyleObjectInfo internal constructor(val id: String, val type: String)

class LayerPosition(val above: String?, val below: String?, val at: Int?)

class GeoJSONSourceData(val features: List<Feature>)

/** An image for the style. */
class Image internal constructor(internal val bitmap: Bitmap)

fun Bitmap.toMapboxImage(): Image = Image(this)

/** The part of a stretchable image that holds its content, in image pixels. */
class ImageContent(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** A stretchable band of an image, in image pixels. */
class ImageStretches(val first: Float, val second: Float)
