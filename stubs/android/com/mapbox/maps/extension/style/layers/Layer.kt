// Stand-in for the layer base class and layer style extensions of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** A style layer drawing the features of one source; its properties are kept by style name ("line-width", "filter", ...). */
abstract class Layer internal constructor(val layerId: String, val sourceId: String, internal val type: String) {
    private val properties = LinkedHashMap<String, Any>()

    internal fun setProperty(name: String, value: Any?) {
        if (value == null) properties.remove(name) else properties[name] = value
    }

    val visibility: Visibility? get() = properties["visibility"] as Visibility?

    val filter: Expression? get() = properties["filter"] as Expression?

    fun visibility(visibility: Visibility) = setProperty("visibility", visibility)
}

/** Adds a layer that stays when another style is loaded; [position] names its neighbour, which must be there. */
fun Style.addPersistentLayer(layer: Layer, position: LayerPosition? = null) {
    place(layer, position)?.let { error(it) }
    persistentLayerIds.add(layer.layerId)
}

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = layers.firstOrNull { it.layerId == layerId } as? T
