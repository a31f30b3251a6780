// Stand-in for the style DSL (style(uri) {}) of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.projection.generated.Projection

/** A style to load: its URI and the projection set on it. */
class StyleExtension private constructor(val styleUri: String, val projection: Projection?) {
    class Builder internal constructor(private val styleUri: String) {
        private var projection: Projection? = null

        fun setProjection(projection: Projection) {
            this.projection = projection
        }

        internal fun build() = StyleExtension(styleUri, projection)
    }
}

fun style(styleUri: String, block: StyleExtension.Builder.() -> Unit): StyleExtension =
    StyleExtension.Builder(styleUri).apply(block).build()
