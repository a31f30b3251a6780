// Stand-in for the generated line, symbol and circle layers (and their DSL builders) of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconTextFit
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

/**
 * Each setter in this stub only records the value under its style name and returns Unit, whereas
 * the Mapbox SDK's layer setters return the layer itself, so calls there can be chained.
 */
class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "line") {
    fun filter(filter: Expression) = setProperty("filter", filter)
    fun lineCap(lineCap: LineCap) = setProperty("line-cap", lineCap)
    fun lineJoin(lineJoin: LineJoin) = setProperty("line-join", lineJoin)
    fun lineOpacity(lineOpacity: Double) = setProperty("line-opacity", lineOpacity)
    fun lineWidth(lineWidth: Double) = setProperty("line-width", lineWidth)
    fun lineColor(lineColor: String) = setProperty("line-color", lineColor)
    fun lineColor(lineColor: Int) = setProperty("line-color", lineColor)
    fun lineColor(lineColor: Expression) = setProperty("line-color", lineColor)
    fun lineDasharray(lineDasharray: List<Double>) = setProperty("line-dasharray", lineDasharray)
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "circle") {
    fun filter(filter: Expression) = setProperty("filter", filter)
    fun circleColor(circleColor: String) = setProperty("circle-color", circleColor)
    fun circleColor(circleColor: Expression) = setProperty("circle-color", circleColor)
    fun circleRadius(circleRadius: Expression) = setProperty("circle-radius", circleRadius)
    fun circleOpacity(circleOpacity: Expression) = setProperty("circle-opacity", circleOpacity)
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "symbol") {
    fun filter(filter: Expression) = setProperty("filter", filter)
    fun iconImage(iconImage: String) = setProperty("icon-image", iconImage)
    fun iconImage(iconImage: Expression) = setProperty("icon-image", iconImage)
    fun iconSize(iconSize: Double) = setProperty("icon-size", iconSize)
    fun iconSize(iconSize: Expression) = setProperty("icon-size", iconSize)
    fun iconColor(iconColor: Int) = setProperty("icon-color", iconColor)
    fun iconColor(iconColor: Expression) = setProperty("icon-color", iconColor)
    fun iconHaloColor(iconHaloColor: Int) = setProperty("icon-halo-color", iconHaloColor)
    fun iconHaloBlur(iconHaloBlur: Double) = setProperty("icon-halo-blur", iconHaloBlur)
    fun iconHaloWidth(iconHaloWidth: Double) = setProperty("icon-halo-width", iconHaloWidth)
    fun iconRotate(iconRotate: Expression) = setProperty("icon-rotate", iconRotate)
    fun iconRotationAlignment(iconRotationAlignment: IconRotationAlignment) = setProperty("icon-rotation-alignment", iconRotationAlignment)
    fun iconPitchAlignment(iconPitchAlignment: IconPitchAlignment) = setProperty("icon-pitch-alignment", iconPitchAlignment)
    fun iconAllowOverlap(iconAllowOverlap: Boolean) = setProperty("icon-allow-overlap", iconAllowOverlap)
    fun iconTextFit(iconTextFit: IconTextFit) = setProperty("icon-text-fit", iconTextFit)
    fun textField(textField: Expression) = setProperty("text-field", textField)
    fun textAnchor(textAnchor: TextAnchor) = setProperty("text-anchor", textAnchor)
    fun textSize(textSize: Double) = setProperty("text-size", textSize)
    fun textOffset(textOffset: List<Double>) = setProperty("text-offset", textOffset)
    fun textAllowOverlap(textAllowOverlap: Boolean) = setProperty("text-allow-overlap", textAllowOverlap)
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)

fun circleLayer(layerId: String, sourceId: String, block: CircleLayer.() -> Unit) = CircleLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)
