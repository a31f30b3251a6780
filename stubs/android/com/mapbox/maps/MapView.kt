// Stand-in for com.mapbox.maps.MapView of the Mapbox Maps SDK v11: a plain FrameLayout holding the map state, its plugins and the view annotations; a tap is a map click, a drag pans.
package com.mapbox.maps

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.maps.plugin.OrnamentPlugin
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason
import kotlin.math.hypot

class MapView(context: Context) : FrameLayout(context) {
    val mapboxMap = MapboxMap(this)

    // the older accessor form, which callers also use
    @JvmName("getMapboxMapDeprecated")
    fun getMapboxMap(): MapboxMap = mapboxMap

    val viewAnnotationManager = ViewAnnotationManager(this)

    internal val cameraPlugin = CameraAnimationsPlugin(mapboxMap)
    internal val locationPlugin = LocationComponentPlugin(context)
    internal val viewportPlugin = ViewportPlugin(this)
    internal val attributionPlugin = OrnamentPlugin()
    internal val logoPlugin = OrnamentPlugin()
    internal val scalebarPlugin = OrnamentPlugin()
    internal val compassPlugin = OrnamentPlugin()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /**
     * Only two gestures are handled: a one-finger drag, which moves the centre with no fling, and
     * a tap, which goes to the map's click listeners until one returns true. The Mapbox gestures
     * of pinch zoom, rotation, pitch and double-tap zoom never happen in this stub.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; lastX = event.x; lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    dragging = true
                    viewportPlugin.idle(ViewportStatusChangeReason.USER_INTERACTION)
                }
                if (dragging) {
                    val center = mapboxMap.pixelForCoordinate(mapboxMap.cameraState.center)
                    mapboxMap.setCamera(
                        CameraOptions.Builder().center(
                            mapboxMap.coordinateForPixel(
                                ScreenCoordinate(center.x - (event.x - lastX), center.y - (event.y - lastY))
                            )
                        ).build()
                    )
                    lastX = event.x; lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) {
                val point = mapboxMap.coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
                mapboxMap.clickListeners.toList().any { it(point) }
            }
        }
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        placeViewAnnotations()
    }

    /** Moves each view annotation onto the pixel of the feature it is tied to. */
    internal fun placeViewAnnotations() = viewAnnotationManager.place()
}
