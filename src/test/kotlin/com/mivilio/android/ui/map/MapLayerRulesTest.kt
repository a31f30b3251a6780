/*
 * Tests two rules without the full app. First, each event type maps to an icon id that
 * loadEventIconResources registers in a loaded map style, and this must also hold under a Turkish
 * default locale. Second, ReportAnnotationView shows a report's values in the units a SettingData
 * names.
 */
package com.mivilio.android.ui.map

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.style
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.ui.map.layers.toEventIcon
import com.mivilio.android.utils.common.DataSyncOptions
import com.mivilio.android.utils.common.MeasurementUnit
import com.mivilio.android.utils.common.TrailOptions
import com.mivilio.android.utils.model.SettingData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Rules of the map's layers and report bubble that don't need the map's view model. */
@RunWith(AndroidJUnit4::class)
class MapLayerRulesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun everyEventIconIdIsARegisteredImage() {
        // A bare MapView; its style must finish loading before icon images can be registered in
        // it.
        val mapView = MapView(ApplicationProvider.getApplicationContext())
        lateinit var style: Style
        // The load callback runs when the main looper is idled on the next line, and that callback
        // sets style.
        mapView.mapboxMap.loadStyle(style("mapbox://styles/test") {}) { style = it }
        shadowOf(Looper.getMainLooper()).idle()
        // Registers the icon images into the style that has just loaded.
        loadEventIconResources(mapView.context, mapView.mapboxMap)

        val events = ("STANDARD SCHEDULED SHUTDOWN ENGINEOFF POINTOFINTEREST CONFIG MANUAL_LOAD MANUAL ENGINEON SWITCH " +
            "STARTUP WINCH LANDING TAKEOFF COURSE_CHANGE ALERT SARREQ SARCANCEL HOVER HOVER_START HOVER_STOP OOOI_OUT " +
            "OOOI_OFF OOOI_IN OOOI_ON DROP ENGINEEXCEEDANCE FILL DROP_STOP FILL_START FILL_STOP DISTRESS DISTRESS_START " +
            "TRACKING_RESUME TRACKING_SUSPEND ROTOR_BRAKE_ON ROTOR_BRAKE_OFF GEOFENCE_SUSPEND ASCENTEXCEEDENCE " +
            "DESCENTEXCEEDENCE MISSION_START MISSION_STOP DISTRESS_CANCEL TEXT DROP_START DROP_END NONE UNKNOWN NOT_A_TYPE")
            .split(" ").map { "EVT_$it" }
        // An empty list means every name listed, including NONE, UNKNOWN and NOT_A_TYPE, maps to a
        // registered image.
        assertEquals(emptyList<String>(), events.filterNot { style.hasStyleImage(it.toEventIcon()) })
        // Changes the default locale, so the second check catches any lower-casing that depends on
        // it.
        Locale.setDefault(Locale.forLanguageTag("tr")) // a Turkish phone, where "I" lower-cases to a dotless "ı"
        assertEquals(emptyList<String>(), events.filterNot { style.hasStyleImage(it.toEventIcon()) })
    }

    @Test
    fun reportBubbleShowsEachValueInTheUnitItsSettingNames() {
        // The US locale fixes the 12-hour time and the decimal point in the expected strings.
        Locale.setDefault(Locale.US)
        // Logged is 4 seconds after received, which the bubble shows as the satellite latency.
        val report = ReportMinimal(
            reportId = 7, assetId = 1, deviceId = 2, events = listOf("EVT_ALERT"), course = 90,
            latitude = -45.5, longitude = 170.25, speed = 100.0, altitude = 1000.0,
            gateway = "GW_IRIDIUM", received = 1_700_000_000, logged = 1_700_000_004,
        )
        // Each unit setting picks one format: knots, feet, degrees-minutes-seconds with
        // hemisphere, and UTC time.
        val settings = SettingData(
            mapStyle = "", speed = MeasurementUnit.KNOTS.label, altitude = MeasurementUnit.FEET.label,
            location = MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label, time = MeasurementUnit.UTC.label,
            trails = TrailOptions.TRAILS_ALL_ASSETS_ALL.label, dataSync = DataSyncOptions.DATA_SYNC_ALLOWED.label,
        )
        rule.setContent { ReportAnnotationView(report, settings) {} }

        // Worked values: latitude -45.5 becomes 45º 30' S and longitude 170.25 becomes 170º 15' E.
        // Altitude 1000 becomes 3281 ft, as 1000 × 3.28084 rounded. Speed 100 becomes 54 kt, as
        // 100 ÷ 1.852 rounded, after a course of 90°T.
        listOf(
            "ALERT", "10:13:20 PM (UTC)", "45º 30' 0.00\" S", "170º 15' 0.00\" E", "3281 ft AMSL", "90°T @ 54 kt",
            "Satellite (4s latency)",
        ).forEach { rule.onNodeWithText(it).assertExists() }
    }
}
