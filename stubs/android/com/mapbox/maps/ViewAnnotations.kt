// Stand-in for the view annotation API of the Mapbox Maps SDK v11: annotation views are children of the MapView, placed at their feature.
package com.mapbox.maps

import android.view.View
import com.mapbox.geojson.Point

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        if (view.parent != null) throw MapboxViewAnnotationException("The view is already added")
        annotations[view] = options
        mapView.addView(view)
        place()
    }

    fun removeAllViewAnnotations() {
        annotations.keys.forEach { mapView.removeView(it) }
        annotations.clear()
    }

    // The anchor point of the view (its bottom centre for BOTTOM, else its centre) goes onto the
    // feature's pixel, moved by the anchor's offset; a feature not in the style leaves the view where it is.
    internal fun place() {
        annotations.forEach { (view, options) ->
            val layerFeature = options.annotatedFeature?.layerFeature ?: return@forEach
            val point = mapView.mapboxMap.layerFeature(layerFeature.layerId, layerFeature.featureId)
                ?.geometry() as? Point ?: return@forEach
            val pixel = mapView.mapboxMap.pixelForCoordinate(point)
            val anchor = options.variableAnchors.firstOrNull()
            view.translationX = (pixel.x - view.width / 2.0).toFloat()
            view.translationY = (pixel.y - (if (anchor?.anchor == ViewAnnotationAnchor.BOTTOM) view.height.toDouble() else view.height / 2.0) -
                (anchor?.offsetY ?: 0.0)).toFloat()
        }
    }
}

class ViewAnnotationOptions private constructor(
    internal val variableAnchors: List<ViewAnnotationAnchorConfig>,
    internal val allowOverlapWithPuck: Boolean,
    internal val annotatedFeature: AnnotatedFeature?,
) {
    class Builder {
        private var variableAnchors = emptyList<ViewAnnotationAnchorConfig>()
        private var allowOverlapWithPuck = false
        private var annotatedFeature: AnnotatedFeature? = null

        fun variableAnchors(variableAnchors: List<ViewAnnotationAnchorConfig>) = apply { this.variableAnchors = variableAnchors }
        fun allowOverlapWithPuck(allowOverlapWithPuck: Boolean) = apply { this.allowOverlapWithPuck = allowOverlapWithPuck }
        fun annotatedFeature(annotatedFeature: AnnotatedFeature) = apply { this.annotatedFeature = annotatedFeature }
        fun build() = ViewAnnotationOptions(variableAnchors, allowOverlapWithPuck, annotatedFeature)
    }
}

enum class ViewAnnotationAnchor { BOTTOM }

class ViewAnnotationAnchorConfig private constructor(internal val anchor: ViewAnnotationAnchor, internal val offsetY: Double) {
    class Builder {
        private var anchor = ViewAnnotationAnchor.BOTTOM
        private var offsetY = 0.0

        fun anchor(anchor: ViewAnnotationAnchor) = apply { this.anchor = anchor }
        fun offsetY(offsetY: Double) = apply { this.offsetY = offsetY }
        fun build() = ViewAnnotationAnchorConfig(anchor, offsetY)
    }
}

/** What a view annotation is tied to: here always a feature of a layer. */
class AnnotatedFeature private constructor(internal val layerFeature: AnnotatedLayerFeature) {
    companion object {
        @JvmStatic
        fun valueOf(value: AnnotatedLayerFeature) = AnnotatedFeature(value)
    }
}

class AnnotatedLayerFeature private constructor(internal val layerId: String, internal val featureId: String?) {
    class Builder {
        private var layerId = ""
        private var featureId: String? = null

        fun layerId(layerId: String) = apply { this.layerId = layerId }
        fun featureId(featureId: String) = apply { this.featureId = featureId }
        fun build() = AnnotatedLayerFeature(layerId, featureId)
    }
}

class MapboxViewAnnotationException(message: String) : RuntimeException(message)
