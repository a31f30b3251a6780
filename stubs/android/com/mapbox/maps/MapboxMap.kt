// Stand-in for com.mapbox.maps.MapboxMap of the Mapbox Maps SDK v11: style, camera and events in memory, Web-Mercator projection, queries from the stored features.
package com.mapbox.maps

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.bindgen.expectedError
import com.mapbox.bindgen.expectedValue
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleExtension
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor(private val mapView: MapView) {
    private val main = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private val styleWaiters = mutableListOf<(Style) -> Unit>()
    private val mapLoadedListeners = mutableListOf<() -> Unit>()
    private val sourceDataLoadedListeners = mutableListOf<(SourceDataLoaded) -> Unit>()
    private val cameraChangedListeners = mutableListOf<(CameraChanged) -> Unit>()
    internal val clickListeners = mutableListOf<(Point) -> Boolean>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** Loads a new style on the main thread; the persistent layers (and their sources) of the old one stay. */
    fun loadStyle(style: StyleExtension, onStyleLoaded: (Style) -> Unit = {}) {
        // No style is fetched from the URI here: the new style holds only the persistent layers
        // and sources carried over, and the map-loaded listeners run right after, in the same
        // post, on every style load.
        main.post {
            val next = Style(this, style.styleUri)
            this.style?.carryPersistentLayersInto(next)
            this.style = next
            onStyleLoaded(next)
            styleWaiters.toList().also { styleWaiters.clear() }.forEach { it(next) }
            mapLoadedListeners.toList().forEach { it() }
        }
    }

    /** Hands over the loaded style on the main thread, once there is one. */
    fun getStyle(onStyleLoaded: (Style) -> Unit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { getStyle(onStyleLoaded) }
            return
        }
        style?.let(onStyleLoaded) ?: styleWaiters.add(onStyleLoaded)
    }

    fun subscribeMapLoaded(mapLoaded: () -> Unit): Cancelable = subscribe(mapLoadedListeners, mapLoaded)

    fun subscribeSourceDataLoaded(sourceDataLoaded: (SourceDataLoaded) -> Unit): Cancelable =
        subscribe(sourceDataLoadedListeners, sourceDataLoaded)

    fun subscribeCameraChanged(cameraChanged: (CameraChanged) -> Unit): Cancelable =
        subscribe(cameraChangedListeners, cameraChanged)

    private fun <T> subscribe(listeners: MutableList<T>, listener: T): Cancelable {
        listeners.add(listener)
        return Cancelable { listeners.remove(listener) }
    }

    internal fun sourceDataLoaded(sourceId: String, dataId: String?) {
        main.post {
            mapView.placeViewAnnotations()
            sourceDataLoadedListeners.toList().forEach { it(SourceDataLoaded(sourceId, dataId)) }
        }
    }

    internal fun layerFeature(layerId: String, featureId: String?): Feature? {
        val style = style ?: return null
        val layer = style.layers.firstOrNull { it.layerId == layerId } ?: return null
        return featureId?.let { style.sources[layer.sourceId]?.features?.get(it) }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        // Each set field is taken as given, with no clamping of zoom or pitch to the ranges the
        // Mapbox map keeps, and the listeners hear of the change at once, on the calling thread.
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.padding ?: cameraState.padding,
            cameraOptions.zoom ?: cameraState.zoom,
            cameraOptions.bearing ?: cameraState.bearing,
            cameraOptions.pitch ?: cameraState.pitch,
        )
        mapView.placeViewAnnotations()
        cameraChangedListeners.toList().forEach { it(CameraChanged(cameraState)) }
    }

    fun addImage(imageId: String, bitmap: Bitmap, sdf: Boolean): Expected<String, None> =
        addStyleImage(imageId, 1f, bitmap.toMapboxImage(), sdf, emptyList(), emptyList(), null)

    fun addStyleImage(
        imageId: String,
        scale: Float,
        image: Image,
        sdf: Boolean,
        stretchX: List<ImageStretches>,
        stretchY: List<ImageStretches>,
        content: ImageContent?,
    ): Expected<String, None> {
        // Scale, sdf, the stretch bands and the content box are ignored and the image is only
        // stored by id, so this stub draws no icon and never stretches one.
        val style = style ?: return expectedError("Style is not loaded")
        style.images[imageId] = image
        return expectedValue(None)
    }

    fun setStyleLayerProperty(layerId: String, property: String, value: Value): Expected<String, None> {
        val layer = style?.layers?.firstOrNull { it.layerId == layerId }
            ?: return expectedError("Layer $layerId is not in the style")
        layer.setProperty(property, value.contents)
        return expectedValue(None)
    }

    // Web Mercator with 512 px tiles around the camera centre, which sits in the middle of the padded view.
    // Bearing and pitch are kept but not drawn: the stand-in shows the map flat and north up.
    private val worldSize get() = 512.0 * 2.0.pow(cameraState.zoom)

    private fun worldX(longitude: Double) = (longitude + 180.0) / 360.0 * worldSize

    private fun worldY(latitude: Double): Double {
        val phi = Math.toRadians(latitude.coerceIn(-85.051129, 85.051129))
        return (1.0 - ln(tan(PI / 4 + phi / 2)) / PI) / 2.0 * worldSize
    }

    private fun focalPoint(): ScreenCoordinate {
        val p = cameraState.padding
        return ScreenCoordinate(
            p.left + (mapView.width - p.left - p.right) / 2.0,
            p.top + (mapView.height - p.top - p.bottom) / 2.0,
        )
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val focal = focalPoint()
        val center = cameraState.center
        return ScreenCoordinate(
            focal.x + worldX(coordinate.longitude()) - worldX(center.longitude()),
            focal.y + worldY(coordinate.latitude()) - worldY(center.latitude()),
        )
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val focal = focalPoint()
        val center = cameraState.center
        val x = worldX(center.longitude()) + pixel.x - focal.x
        val y = worldY(center.latitude()) + pixel.y - focal.y
        return Point.fromLngLat(
            x / worldSize * 360.0 - 180.0,
            Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * y / worldSize)))),
        )
    }

    /**
     * Answers, on the main thread, the stored features of the sources of the asked layers (topmost layer
     * first) that lie in the box, leaving out hidden layers and features the layer's filter or the
     * options' filter exclude.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: (Expected<String, List<QueriedRenderedFeature>>) -> Unit,
    ): Cancelable {
        val style = style
        val result: Expected<String, List<QueriedRenderedFeature>> = if (style == null) {
            expectedError("Style is not loaded")
        } else {
            val box = geometry.screenBox
            expectedValue(style.layers.asReversed()
                .filter { (options.layerIds == null || it.layerId in options.layerIds) && it.visibility != Visibility.NONE }
                .flatMap { layer ->
                    style.sources[layer.sourceId]?.features?.values.orEmpty().filter { feature ->
                        layer.filter?.matches(feature) != false && options.filter?.matches(feature) != false &&
                            hits(feature.geometry(), box)
                    }.map { QueriedRenderedFeature(QueriedFeature(it)) }
                })
        }
        var cancelled = false
        main.post { if (!cancelled) callback(result) }
        return Cancelable { cancelled = true }
    }

    private fun hits(geometry: Geometry?, box: ScreenBox): Boolean {
        // Only points, line strings and multi-line strings can be hit, each by its bare
        // coordinates or segments. A polygon never matches, and a point matches only when its
        // coordinate is inside the box, not by the drawn size of its icon or circle as in Mapbox.
        val lines = when (geometry) {
            is Point -> listOf(listOf(geometry))
            is LineString -> listOf(geometry.coordinates())
            is MultiLineString -> geometry.coordinates()
            else -> emptyList()
        }
        return lines.any { line ->
            val pixels = line.map { pixelForCoordinate(it) }
            pixels.indices.any { i -> segmentHitsBox(pixels[i], pixels[maxOf(i - 1, 0)], box) }
        }
    }

    // Liang-Barsky clipping: does the segment a-b cross the box?
    private fun segmentHitsBox(a: ScreenCoordinate, b: ScreenCoordinate, box: ScreenBox): Boolean {
        val dx = b.x - a.x
        val dy = b.y - a.y
        var t0 = 0.0
        var t1 = 1.0
        val edges = listOf(
            -dx to a.x - min(box.min.x, box.max.x), dx to max(box.min.x, box.max.x) - a.x,
            -dy to a.y - min(box.min.y, box.max.y), dy to max(box.min.y, box.max.y) - a.y,
        )
        for ((p, q) in edges) {
            if (p == 0.0) {
                if (q < 0) return false
            } else {
                val r = q / p
                if (p < 0) {
                    if (r > t1) return false
                    t0 = max(t0, r)
                } else {
                    if (r < t0) return false
                    t1 = min(t1, r)
                }
            }
        }
        return true
    }
}
