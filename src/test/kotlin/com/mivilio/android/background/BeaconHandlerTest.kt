/*
 * Drives the beacon service that Robolectric builds against an in-process API server, and checks
 * the results through the app's database, the server's recorded requests and posted notifications.
 * Field initialisers run top to bottom, so the key store, the app server and an online network are
 * in place before the service is created. The top-level helpers rows, eventually and withFixes are
 * shared: eventually idles the main looper on each poll so that work the service posts there can
 * run while the test waits. io runs suspending repository calls on an IO thread.
 */
package com.mivilio.android.background

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.ui.beacon.BeaconSharedState
import com.mivilio.android.utils.Resource
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.api.ApiServer
import stubs.keystore.AndroidKeyStoreInstaller

/** The beacon through the app's own graph (ReportsService as Hilt injects it) against the API stand-in. */
@RunWith(AndroidJUnit4::class)
class BeaconHandlerTest {
    /**
     * ApiServer becomes the app's server here, and tearDown stops it only after the service has
     * been destroyed.
     */
    private val server = ApiServer.start().useAsAppServer().also {
        AndroidKeyStoreInstaller.install()
        // the device is online
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }
    /**
     * create() runs only onCreate; the tests that need the service's sync cycle call startCommand
     * or onStartCommand themselves.
     */
    private val controller = Robolectric.buildService(
        ReportsService::class.java, Intent(ApplicationProvider.getApplicationContext(), ReportsService::class.java)
    ).create()
    private val service = controller.get()

    @After
    fun tearDown() {
        controller.destroy()
        server.stop()
    }

    /**
     * Runs the suspending block on Dispatchers.IO and blocks the test thread for its result, so
     * repository and DAO calls hand plain values back to the test.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The stored reports' events, a "-" marking one without a position. */
    private fun storedEvents() = rows("select event || case when latitude is null then '-' else '' end from beacon_report order by id")

    /**
     * Fix i is i * 15 s after fix 0 (epoch milliseconds 1_700_000_000_000 + i * 15_000) and lies i
     * / 100 degrees further east. Its speed is 10 m/s, which the beacon API receives as 36 km/h.
     */
    private fun fix(i: Int) = Location("gps").apply {
        latitude = -45.0; longitude = 170.5 + i / 100.0; altitude = 100.0; speed = 10f
        time = 1_700_000_000_000L + i * 15_000L
    }

    /** Alice in Northern Rescue, the phone registered as her beacon there; gives the device key the app stored. */
    private fun registered(): String {
        io { service.auth.signInWithEmailAndPassword("alice@example.com", "alice-pass").collect() }
        val orgs = io { service.organisationRepository.getOrganisationListing(false).last() } as Resource.Success
        io { service.organisationRepository.updateSelectedOrg(orgs.data!!.first { it.orgId == "org-north" }.copy(selected = true)) }
        service.sharedPreferenceRepository.saveBeaconId()
        service.beaconHandler.transferredDeviceToRegister()
        return eventually { rows("select beaconId from org_beacon_ids").firstOrNull() }
    }

    @Test
    fun eachBeaconStateChangeStoresAFixWithItsEvent() {
        // The steps depend on their order: check-in, distress and its cancel all happen while
        // tracking is on, and shutdown comes last.
        val state = service.beaconSharedState
        state.setIsTracking(true)
        withFixes { storedEvents().takeIf { it.containsAll(listOf("EVT_STARTUP", "EVT_STANDARD")) } }
        state.setCheckedIn()
        withFixes { storedEvents().takeIf { "EVT_OPSNORMAL" in it } }
        state.setIsDistress(true)
        withFixes { storedEvents().takeIf { "EVT_DISTRESS" in it } }
        state.setIsDistress(false)
        withFixes { storedEvents().takeIf { "EVT_DISTRESS_CANCEL" in it } }
        // no fix for the shutdown report: the user sends it without one
        state.setIsTracking(false)
        // allowSendInvalid is emitted on every poll until the shutdown report shows up in the
        // store, and the trailing '-' from storedEvents shows that the report was stored with a
        // null latitude.
        eventually { io { state.allowSendInvalid.emit(Unit) }; storedEvents().takeIf { "EVT_SHUTDOWN-" in it } }
        // and no tracking updates (every 15 s) of the states before it are left running
        val locations = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
        // Polls until the shadow location manager holds no GPS request with the 15 000 ms tracking
        // interval.
        eventually { shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).takeIf { it.none { r -> r.intervalMillis == 15_000L } } }
    }

    @Test
    fun checkInComesBackAMinuteAfterTheLastCheckIn() = runTest {
        // A fresh BeaconSharedState on the test's virtual clock, so advanceTimeBy moves its
        // check-in timer without any real waiting.
        val state = BeaconSharedState(service.sharedPreferenceRepository, backgroundScope)
        state.setCheckedIn()
        advanceTimeBy(30.5.seconds)
        state.setCheckedIn()
        // The second check-in is at 30.5 s. At 89.5 s check-in is still blocked and at 91.5 s it
        // is open again, so the minute runs from 30.5 s (ending at 90.5 s). Counted from the first
        // check-in, it would have reopened at 60 s.
        advanceTimeBy(59.seconds)
        assertFalse(state.canCheckIn.value)
        advanceTimeBy(2.seconds)
        assertTrue(state.canCheckIn.value)
    }

    @Test
    fun storedFixesReachTheBeaconApiInBatchesOfTenOnceThePhoneIsRegistered() {
        val handler = service.beaconHandler
        // 23 fixes, 15 s apart, all stored with EVT_STANDARD before any registration exists.
        repeat(23) { i -> io { handler.persistLocationData("EVT_STANDARD", fix(i)) } }
        // unregistered, nothing is sent; registering (the transfer action) and the service's sync cycle send the store
        val key = registered()
        // startCommand starts the service's sync cycle, and the store draining to empty means
        // every row was accepted.
        controller.startCommand(0, 1)
        eventually { storedEvents().takeIf { it.isEmpty() } }

        val sent = server.beaconReports[key]!!
        // 23 distinct timestamps mean each of the 23 fixes reached the server, and no batch held
        // more than 10, as in 10 + 10 + 3.
        assertEquals(23, sent.map { it.get("timestamp").asString }.toSet().size)
        assertEquals(10, server.beaconBatchSizes.max())
        // This is fix(0)'s time, 1_700_000_000 seconds, in ISO-8601 UTC form; its 10 m/s arrives
        // as 36 km/h.
        val first = sent.first { it.get("timestamp").asString == "2023-11-14T22:13:20Z" }
        assertEquals(36, first.getAsJsonObject("position").get("speedKmh").asInt)
        assertEquals(listOf("EVT_STANDARD"), first.getAsJsonArray("events").map { it.asString })
    }

    @Test
    fun aBatchTheServerRefusesStaysStoredUntilTheNextSyncInsteadOfBeingResentAtOnce() {
        registered()
        server.registrations.clear() // the server no longer knows the beacon: it refuses every batch
        io { service.beaconHandler.persistLocationData("EVT_STANDARD", fix(1)) }
        // Waits for the first refused attempt and then 2 s of real time. Fewer than 5 attempts in
        // that window shows the refused batch is not retried in a tight loop, and the row is still
        // stored afterwards.
        eventually { server.beaconBatchSizes.takeIf { it.isNotEmpty() } }
        Thread.sleep(2_000)
        assertTrue(server.beaconBatchSizes.size < 5)
        assertEquals(listOf("EVT_STANDARD"), storedEvents())
    }

    @Test
    fun seatRemovedOrBeaconMovedElsewhereBecomeNoticesInTheBackgroundAndTransferringBringsItBack() {
        registered()
        val notices = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        // Gives the title of notification 422, or null while it is not posted, so eventually keeps
        // polling on null.
        val title = { notices.getNotification(422)?.let { shadowOf(it).contentTitle.toString() } }
        // With the seat revoked on the server, the next batch sent brings the seat-removed notice.
        server.revokeSeat("org-north", "u-alice")
        io { service.beaconHandler.persistLocationData("EVT_STANDARD", fix(1)) }
        eventually { title()?.takeIf { it == "Beacon seat removed" } }

        server.grantSeat("org-north", "u-alice")
        // The seat is back but the beacon is now registered to another phone, which gives the
        // second notice under the same id, 422.
        server.registerAnotherPhone("org-north", "u-alice")
        io { service.beaconHandler.persistLocationData("EVT_STANDARD", fix(2)) }
        eventually { title()?.takeIf { it == "Beacon moved to another device" } }
        // "Transfer" (the notice's first action) asks the service to register this phone again
        notices.getNotification(422).actions[0].actionIntent.send()
        // The PendingIntent only records a service start on the shadow application, so the
        // recorded intent is handed to onStartCommand by hand, with start id 2.
        service.onStartCommand(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedService, 0, 2)
        // Waits until the notice is gone, then takes the device key of the newest registration,
        // which must receive the next fix.
        val key = eventually { server.registrations.last().deviceKey.takeIf { title() == null } }
        io { service.beaconHandler.persistLocationData("EVT_STANDARD", fix(3)) }
        eventually { server.beaconReports[key] }
    }
}

/** The first column of a query on the app's database (nothing before Room makes its tables). */
internal fun rows(sql: String) = runCatching {
    ApplicationProvider.getApplicationContext<Context>().openOrCreateDatabase("tracplusdb.db", 0, null).use { db ->
        db.rawQuery(sql, null).use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
    }
}.getOrDefault(emptyList())

/** Polls on the test (main) thread, letting the main looper run what the app posts to it. */
internal fun <T : Any> eventually(timeoutMs: Long = 40_000, get: () -> T?): T {
    // The default budget is 40 s, checked about every 100 ms of real time. The first non-null
    // answer is returned, and AssertionError is thrown once time runs out.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("timed out")
}

/**
 * Keeps counting across every withFixes call, so each simulated fix is newer than the one before.
 */
private var fixes = 0

/** Feeds GPS fixes 15 s apart (the tracking interval) through the location manager until [get] answers. */
internal fun <T : Any> withFixes(get: () -> T?): T = eventually {
    // One new fix per poll. With fixes = 3 the fix has time 1_700_000_045_000 ms, elapsed realtime
    // 45 s and longitude 170.503.
    fixes++
    val locations = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
    shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = -45.0; longitude = 170.5 + fixes / 1000.0; altitude = 50.0; accuracy = 5f
        time = 1_700_000_000_000L + fixes * 15_000L; elapsedRealtimeNanos = fixes * 15_000_000_000L
    })
    get()
}
