/*
 * Runs map scenarios through the whole app after sign-in. They cover assets at their latest
 * positions, selecting an asset by tapping the map, tracking it, chat offered only for devices
 * that can message, picking a past day from the calendar, and the offline bar. Helpers read the
 * live MapView from the activity on every use, query the rendered features of a layer to compare
 * them with the server's reports, and send real touch events at a coordinate's pixel. Map and UI
 * updates arrive through the main looper and other threads, so the waiting helpers idle the
 * Robolectric main looper or compose inside their polling conditions.
 */
package com.mivilio.android.ui.map

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.dsl.cameraOptions
import com.mivilio.android.AppUnderTest
import com.mivilio.android.AppUnderTest.Companion.TIMEOUT
import com.mivilio.android.utils.common.dateFormatForHistorical
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

/** Jobs 7, 8, 9 and 17 through MainActivity's map after sign-in, on the API and Mapbox stand-ins. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class MapJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by openMap; the map getter reads the scenario from it.
     */
    private lateinit var app: AppUnderTest

    /** The map on the screen now: while the chosen organisation settles, the map host may still replace the first one. */
    private val map: MapView get() {
        // onActivity runs the block on the main thread before it returns, so found is already set
        // when it is read. The !! fails the test if no MapView is in the view tree.
        var found: MapView? = null
        app.scenario.onActivity { found = findMapView(it.window.decorView) }
        return found!!
    }

    private fun AppUnderTest.openMap(): AppUnderTest {
        // Also stores the result in the class field, so the helpers used later reach this app.
        app = signIn().chooseOrganisation()
        return this
    }

    /**
     * GeoJSON points take longitude first.
     */
    private val JsonObject.point get() = Point.fromLngLat(get("longitude").asDouble, get("latitude").asDouble)

    /** The server's reports with a position, newest last. */
    private fun AppUnderTest.reports() = server.reports("org-north").filter { it.get("isValid").asBoolean }.sortedBy { it.get("received").asLong }

    /** The features the layer shows, by their "reportId" (report dots) or else "assetId". */
    private fun shown(layerId: String): Map<Long, Point?> {
        var found = emptyMap<Long, Point?>()
        // The screen box stretched to ±1e9 covers the whole view, so every rendered feature of the
        // layer is returned. Each feature is keyed by reportId, or by assetId when it has none,
        // and maps to its point, or to null when its geometry is not a point. If ids repeat, the
        // last feature wins.
        map.mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(ScreenBox(ScreenCoordinate(-1e9, -1e9), ScreenCoordinate(1e9, 1e9))),
            RenderedQueryOptions(listOf(layerId), null),
        ) { result ->
            found = result.value!!.map { it.queriedFeature.feature }.associate {
                (it.getNumberProperty("reportId") ?: it.getNumberProperty("assetId")).toLong() to it.geometry() as? Point
            }
        }
        // Idles the main looper so a query callback delivered through it has run before found is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return found
    }

    /**
     * Idles the main looper on every poll, since camera changes are applied there.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** A selection reaches the island from an IO-thread flow; compose's waitUntil alone may not let the screen catch up with it. */
    private fun untilShown(text: String, timeout: Long = TIMEOUT) = compose.waitUntil(timeout) { compose.waitForIdle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** A finger's tap on the map at the point. */
    private fun tap(point: Point) {
        // The screen pixel for the coordinate under the current camera, so the tap lands on
        // whatever is drawn there.
        val pixel = map.mapboxMap.pixelForCoordinate(point)
        val time = SystemClock.uptimeMillis()
        // Down and up at the same time and place make a tap rather than a drag.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            map.dispatchTouchEvent(MotionEvent.obtain(time, time, it, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        }
        compose.waitForIdle()
    }

    /** Taps the point until the island shows the name: a tap while the app redraws the map's sources finds nothing, as on a device. */
    private fun tapUntilShown(point: Point, name: String) =
        compose.waitUntil(TIMEOUT) { tap(point); runCatching { untilShown(name, 2_000) }.isSuccess }

    /** Shows the northern assets (all on the screen) and taps Rescue One (101) to select it. */
    private fun AppUnderTest.selectRescueOne(): Point {
        // Reports are sorted oldest first, so associate keeps the newest point for each asset id.
        val latest = reports().associate { it.get("assetId").asLong to it.point }
        // Waits until the asset layer shows exactly these ids at these points, so the tap below
        // aims at where the asset is drawn.
        compose.waitUntil(TIMEOUT) { shown("asset") == latest }
        // Fixes the camera before tapping, so the pixel computed for the asset is stable.
        map.mapboxMap.setCamera(cameraOptions { center(Point.fromLngLat(169.7, -45.3)); zoom(7.0) })
        // On failure, the error reports the map's size, attachment, camera and the features shown,
        // and keeps the original cause.
        runCatching { tapUntilShown(latest.getValue(101), "Rescue One") }.onFailure {
            throw AssertionError("Rescue One not selected: map ${map.width}x${map.height} attached ${map.isAttachedToWindow}, " +
                "camera ${map.mapboxMap.cameraState.center.coordinates()}, assets ${shown("asset")}, dots ${shown("report_dots").keys}", it)
        }
        return latest.getValue(101)
    }

    @Test
    fun assetsShowAtTheirLatestPositionsAndATapOnTheSelectedAssetsReportOpensItsAnnotation() {
        AppUnderTest(compose).use { app ->
            val rescueOne = app.openMap().selectRescueOne()
            // The newest valid report of asset 101. Once the asset is selected, the report dots
            // layer must hold only this report.
            val latest = app.reports().last { it.get("assetId").asLong == 101L }
            compose.waitUntil(TIMEOUT) { shown("report_dots").keys == setOf(latest.get("id").asLong) }

            // A second tap on the selected asset's point hits its report dot and opens that
            // report's annotation.
            tap(rescueOne)
            compose.waitUntilAtLeastOneExists(hasText("Transport") and hasText("STANDARD") and hasText("1378 ft AMSL"), TIMEOUT)
        }
    }

    @Test
    fun islandShowsTheSelectedAssetTracksItAndOffersChatOnlyWhenItsDeviceCanMessage() {
        AppUnderTest(compose).use { app ->
            val rescueOne = app.openMap().selectRescueOne()
            // Age and altitude of the latest report must sit in the same node on the island.
            compose.onNode(hasText("20 minutes ago") and hasText("1378 ft AMSL")).assertExists()
            compose.onNodeWithContentDescription("open chat").assertExists()

            compose.onNodeWithContentDescription("track asset").performClick()
            // Tracking centres the camera on the asset; the 1e-6 degree tolerance allows for
            // rounding.
            until { map.mapboxMap.cameraState.center.let { abs(it.longitude() - rescueOne.longitude()) < 1e-6 && abs(it.latitude() - rescueOne.latitude()) < 1e-6 } }

            // Asset 102 is selected in place of 101, and the chat button must disappear.
            tapUntilShown(app.reports().last { it.get("assetId").asLong == 102L }.point, "Ground Unit 2") // its device cannot take text
            compose.waitUntilDoesNotExist(hasContentDescription("open chat"), TIMEOUT)
        }
    }

    @Test
    fun aPastDayPickedFromTheCalendarLoadsThatDaysReportsUntilTheHistoricBarIsClosed() {
        AppUnderTest(compose).use { app ->
            app.openMap().selectRescueOne()
            // Yesterday. Its reports are the valid reports of asset 101 whose receive time falls
            // on that local date.
            val day = LocalDate.now().minusDays(1)
            val dayReports = app.reports().filter {
                it.get("assetId").asLong == 101L && Instant.ofEpochSecond(it.get("received").asLong).atZone(ZoneId.systemDefault()).toLocalDate() == day
            }.map { it.get("id").asLong }.toSet()

            compose.onNodeWithContentDescription("Show historic date picker").performClick()
            // When yesterday is in the previous month, the calendar opens on the current month, so
            // the first clickable node beside the month title is clicked to move back.
            if (day.month != LocalDate.now().month) {
                val title = "${LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${LocalDate.now().year}"
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(title)))[0].performClick()
            }
            // Only enabled day buttons match, so a disabled day with the same number is not
            // picked.
            compose.onNode(hasText(day.dayOfMonth.toString()) and hasClickAction() and isEnabled()).performClick()
            compose.waitUntilAtLeastOneExists(hasText(dateFormatForHistorical(day)), TIMEOUT)
            // A substring match, so the count passes whatever follows it, for example 3 report or
            // 3 reports.
            compose.waitUntilAtLeastOneExists(hasText("${dayReports.size} report", substring = true), TIMEOUT)
            compose.waitUntil(TIMEOUT) { shown("report_dots").keys == dayReports }

            // Closing the bar returns to live data: the latest report's age shows again and the
            // date label disappears.
            compose.onNodeWithContentDescription("Clickable Icon to close historic date indicator and enter live mode").performClick()
            compose.waitUntilAtLeastOneExists(hasText("20 minutes ago"), TIMEOUT)
            compose.onNode(hasText(dateFormatForHistorical(day))).assertDoesNotExist()
        }
    }

    @Test
    fun losingTheNetworkShowsTheOfflineBarAndDisablesChangingTheOrganisation() {
        AppUnderTest(compose).use { app ->
            app.openMap()
            val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
            // The callbacks registered with the shadow ConnectivityManager are told the network
            // was lost, as the system would tell them.
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
            compose.waitUntilAtLeastOneExists(hasText("Offline mode"), TIMEOUT)
            compose.onNode(hasContentDescription("Map Settings")).performClick()
            compose.waitUntilAtLeastOneExists(hasText("Change"), TIMEOUT)
            // While offline, the Change button is still shown but disabled.
            compose.onNode(hasText("Change") and hasClickAction()).assertIsNotEnabled()

            // Reporting the network available again must hide the offline bar.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            compose.waitUntilDoesNotExist(hasText("Offline mode"), TIMEOUT)
        }
    }
}
