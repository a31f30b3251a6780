package com.mivilio.android.background

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.AppUnderTest
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 15 (data-sync service) and 16 (phone as beacon) through MainActivity, against the stand-ins. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class BackgroundJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val db get() = application.openOrCreateDatabase("tracplusdb.db", 0, null)

    /** Signed in on the map, with the process lifecycle the manifest's startup provider gives (foreground). */
    private fun app(): AppUnderTest {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mivilio.android.androidx-startup")
        shadowOf(application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        return AppUnderTest(compose).signIn().chooseOrganisation()
    }

    /** The map host's "Start": the app asks for ReportsService, which the host then runs. */
    private fun startDataSync() {
        compose.onNodeWithText("Start").performClick()
        val intent = eventually { shadowOf(application).nextStartedService }
        Robolectric.buildService(ReportsService::class.java, intent).create().startCommand(0, 1)
    }

    private fun <T : Any> eventually(timeoutMs: Long = 40_000, get: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private var fixes = 0

    /** Feeds GPS fixes 15 s apart (the tracking interval) through the location manager until [get] answers. */
    private fun <T : Any> withFixes(get: () -> T?): T = eventually {
        fixes++
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -45.0; longitude = 170.5 + fixes / 1000.0; altitude = 50.0; accuracy = 5f
                time = 1_700_000_000_000L + fixes * 15_000L; elapsedRealtimeNanos = fixes * 15_000_000_000L
            }
        )
        get()
    }

    private fun storedBeaconReports() = db.rawQuery("select count(*) from beacon_report", null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun dataSyncServiceTurnsANewDistressReportIntoANotificationAndUpdatesTheAssets() {
        app().use { app ->
            startDataSync()
            val report = app.server.addReport(101, Instant.now(), -45.1, 170.2, listOf("EVT_DISTRESS"))
            // the first cycle fetches the whole day without notices; the next one, 15 s on, notifies
            val notices = shadowOf(application.getSystemService(NotificationManager::class.java))
            val notice = eventually(60_000) { notices.getNotification(421) }
            assertEquals("Rescue One in Distress!", shadowOf(notice).contentTitle)
            val latest = db.rawQuery("select latestReportId from asset where assetId = 101", null).use { it.moveToFirst(); it.getLong(0) }
            assertEquals(report.get("id").asLong, latest)
        }
    }

    @Test
    fun beaconRegistersTracksSendsDistressAndShowsTheSeatSheetWhenTheSeatIsRevoked() {
        app().use { app ->
            startDataSync()
            compose.onNodeWithContentDescription("Show Beacon").performClick()
            compose.onNodeWithText("Start tracking").performClick()
            val key = eventually { app.server.registrations.firstOrNull()?.deviceKey }
            val sent = { app.server.beaconReports[key].orEmpty().flatMap { r -> r.getAsJsonArray("events").map { it.asString } } }
            withFixes { sent().takeIf { "EVT_STARTUP" in it && "EVT_STANDARD" in it } }
            eventually { storedBeaconReports().takeIf { it == 0 } }

            compose.onNodeWithContentDescription("Activate distress").performTouchInput { swipeRight(centerX, centerX + 240f) }
            withFixes { sent().takeIf { "EVT_DISTRESS" in it } }

            app.server.revokeSeat("org-north", "u-alice")
            withFixes { compose.onAllNodes(hasText("Beacon seat removed")).fetchSemanticsNodes().firstOrNull() }
        }
    }
}
