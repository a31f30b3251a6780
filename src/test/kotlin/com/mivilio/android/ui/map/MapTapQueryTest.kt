package com.mivilio.android.ui.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The map tap (MapViewModel.handleClick) rests on these: a tap projects to a point whose query box finds the feature there. */
@RunWith(AndroidJUnit4::class)
class MapTapQueryTest {
    private val report = Point.fromLngLat(170.5, -45.88)
    private lateinit var mapView: MapView
    private lateinit var style: Style

    @Before
    fun setUp() {
        mapView = MapView(ApplicationProvider.getApplicationContext())
        mapView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        mapView.layout(0, 0, 800, 1200)
        val map = mapView.mapboxMap
        map.loadStyle(style("mapbox://styles/test") {}) { style = it }
        shadowOf(Looper.getMainLooper()).idle()
        val dot = Feature.fromGeometry(report, null, "report_7").apply {
            addNumberProperty("assetId", 1L)
            addNumberProperty("reportId", 7L)
        }
        style.addSource(geoJsonSource("report_dots") { featureCollection(FeatureCollection.fromFeatures(listOf(dot))) })
        style.addPersistentLayer(circleLayer("report_dots", "report_dots") { circleColor(get("colour")) })
        map.setCamera(cameraOptions { center(Point.fromLngLat(170.52, -45.87)); zoom(12.0) })
    }

    /** Queries a 40 px box around the pixel of [point], as the map's click handler does. */
    private fun queryAround(point: Point): List<QueriedRenderedFeature> {
        val map = mapView.mapboxMap
        val pixel = map.pixelForCoordinate(point)
        var found: List<QueriedRenderedFeature>? = null
        map.queryRenderedFeatures(
            RenderedQueryGeometry(ScreenBox(ScreenCoordinate(pixel.x - 20.0, pixel.y - 20.0), ScreenCoordinate(pixel.x + 20.0, pixel.y + 20.0))),
            RenderedQueryOptions(listOf("trail", "asset", "report_dots"), null),
        ) { found = it.value }
        shadowOf(Looper.getMainLooper()).idle()
        return found!!
    }

    private fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun tapOnAReportFindsItAndATapAwayFindsNothing() {
        val tapped = mutableListOf<Point>()
        mapView.mapboxMap.addOnMapClickListener { tapped.add(it) }
        val pixel = mapView.mapboxMap.pixelForCoordinate(report)
        tap(pixel.x.toFloat() + 5, pixel.y.toFloat() - 5)
        tap(pixel.x.toFloat() + 100, pixel.y.toFloat())

        assertEquals(listOf("report_7"), queryAround(tapped[0]).map { it.queriedFeature.feature.id() })
        assertEquals(emptyList<QueriedRenderedFeature>(), queryAround(tapped[1]))
    }

    @Test
    fun hiddenLayerAndExcludingFilterFindNothing() {
        mapView.mapboxMap.getStyle { it.getLayerAs<CircleLayer>("report_dots")?.filter(Expression.eq(get("assetId"), literal(2L))) }
        assertEquals(0, queryAround(report).size)

        mapView.mapboxMap.getStyle { it.getLayerAs<CircleLayer>("report_dots")?.filter(Expression.eq(get("assetId"), literal(1L))) }
        assertEquals(1, queryAround(report).size)

        mapView.mapboxMap.getStyle { it.getLayerAs<CircleLayer>("report_dots")?.visibility(Visibility.NONE) }
        assertEquals(0, queryAround(report).size)
    }
}
