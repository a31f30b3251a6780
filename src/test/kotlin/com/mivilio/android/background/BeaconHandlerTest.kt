package com.mivilio.android.background

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val server = ApiServer.start().useAsAppServer().also {
        AndroidKeyStoreInstaller.install()
        // the device is online
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }
    private val controller = Robolectric.buildService(
        ReportsService::class.java, Intent(ApplicationProvider.getApplicationContext(), ReportsService::class.java)
    ).create()
    private val service = controller.get()

    @After
    fun tearDown() {
        controller.destroy()
        server.stop()
    }

    /** Polls on the test (main) thread, letting the main looper run what the app posts to it. */
    private fun <T : Any> eventually(get: () -> T?): T {
        val end = System.currentTimeMillis() + 40_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun eachFixCarriesTheEventOfTheBeaconState() {
        val handler = service.beaconHandler
        assertEquals("EVT_STARTUP", handler.generateEvent())
        service.sharedPreferenceRepository.setEmittedStartup(true)
        assertEquals("EVT_STANDARD", handler.generateEvent())
        service.beaconSharedState.setIsDistress(true)
        assertEquals("EVT_DISTRESS", handler.generateEvent())
    }

    @Test
    fun storedFixesReachTheBeaconApiOnceThePhoneIsRegistered() {
        io { service.auth.signInWithEmailAndPassword("alice@example.com", "alice-pass").collect() }
        val orgs = io { service.organisationRepository.getOrganisationListing(false).last() } as Resource.Success
        io { service.organisationRepository.updateSelectedOrg(orgs.data!!.first { it.orgId == "org-north" }.copy(selected = true)) }
        val handler = service.beaconHandler
        repeat(23) { i ->
            io {
                handler.persistLocationData("EVT_STANDARD", Location("gps").apply {
                    latitude = -45.0; longitude = 170.5 + i / 100.0; altitude = 100.0; speed = 10f
                    time = 1_700_000_000_000L + i * 15_000L
                })
            }
        }
        // unregistered, nothing is sent; registering (the transfer action) and the service's sync cycle send the store
        service.sharedPreferenceRepository.saveBeaconId()
        handler.transferredDeviceToRegister()
        controller.startCommand(0, 1)
        val key = eventually { server.registrations.firstOrNull()?.deviceKey }
        val db = ApplicationProvider.getApplicationContext<Context>().openOrCreateDatabase("tracplusdb.db", 0, null)
        eventually { db.rawQuery("select count(*) from beacon_report", null).use { it.moveToFirst(); it.getInt(0) }.takeIf { it == 0 } }

        val sent = server.beaconReports[key]!!
        assertEquals(23, sent.map { it.get("timestamp").asString }.toSet().size)
        val first = sent.first { it.get("timestamp").asString == "2023-11-14T22:13:20Z" }
        assertEquals(36, first.getAsJsonObject("position").get("speedKmh").asInt)
        assertEquals(listOf("EVT_STANDARD"), first.getAsJsonArray("events").map { it.asString })
    }
}
