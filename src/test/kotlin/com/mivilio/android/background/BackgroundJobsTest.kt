package com.mivilio.android.background

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.AppUnderTest
import com.mivilio.android.AppUnderTest.Companion.TIMEOUT
import com.mivilio.android.ui.MainActivity
import android.os.Looper
import java.time.Duration
import java.time.Instant
import org.junit.After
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

    /** Signed in on the map, with the process lifecycle the manifest's startup provider gives (foreground). */
    private fun app(): AppUnderTest {
        // androidx.startup runs each initializer once per AppInitializer, a static that outlives the test's application
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mivilio.android.androidx-startup")
        shadowOf(application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC, // granted at install, as the manifest asks it
        )
        return AppUnderTest(compose).signIn().chooseOrganisation()
    }

    /** The process lifecycle (static, so it outlives the test) sees the closed app in the background: it stops 700 ms on. */
    @After
    fun toBackground() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The map host's "Start": the app asks for ReportsService, which the host then runs. */
    private fun startDataSync() {
        compose.onNodeWithText("Start").performClick()
        val intent = eventually { shadowOf(application).nextStartedService }
        Robolectric.buildService(ReportsService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun dataSyncServiceTurnsANewDistressReportIntoANotificationAndUpdatesTheAssets() {
        app().use { app ->
            startDataSync()
            val report = app.server.addReport(101, Instant.now(), -45.1, 170.2, listOf("EVT_DISTRESS"), gateway = "SAT")
            // the first cycle fetches the whole day without notices; the next one, 15 s on, notifies
            val notices = shadowOf(application.getSystemService(NotificationManager::class.java))
            val notice = eventually(60_000) { notices.getNotification(421) }
            assertEquals("Rescue One in Distress!", shadowOf(notice).contentTitle)
            eventually { rows("select latestReportId from asset where assetId = 101").takeIf { it == listOf(report.get("id").asString) } }
            // a tap on the notice starts its intent: MainActivity opens on that asset's reports
            ActivityScenario.launch<MainActivity>(shadowOf(notice.contentIntent).savedIntent).use {
                compose.waitUntilAtLeastOneExists(hasText("Hide standard reports"), TIMEOUT)
                compose.waitUntilAtLeastOneExists(hasText("DISTRESS"), TIMEOUT)
                compose.onNodeWithText("1378 ft AMSL").assertExists() // Rescue One's report before it
            }
        }
    }

    @Test
    fun beaconRegistersTracksSendsDistressAndShowsTheSeatSheetWhenTheSeatIsRevoked() {
        app().use { app ->
            startDataSync()
            compose.onNodeWithContentDescription("Show Beacon").performClick()
            compose.onNodeWithText("Start tracking").performClick()
            val key = eventually { rows("select beaconId from org_beacon_ids").firstOrNull() }
            val sent = { app.server.beaconReports[key].orEmpty().flatMap { r -> r.getAsJsonArray("events").map { it.asString } } }
            withFixes { sent().takeIf { "EVT_STARTUP" in it && "EVT_STANDARD" in it } }
            eventually { rows("select id from beacon_report").takeIf { it.isEmpty() } }

            compose.onNodeWithContentDescription("Activate distress").performTouchInput { swipeRight(centerX, centerX + 240f) }
            withFixes { sent().takeIf { "EVT_DISTRESS" in it } }

            app.server.revokeSeat("org-north", "u-alice")
            withFixes { compose.onAllNodes(hasText("Beacon seat removed")).fetchSemanticsNodes().firstOrNull() }
        }
    }
}
