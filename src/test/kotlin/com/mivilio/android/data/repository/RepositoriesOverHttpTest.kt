/*
 * Runs the repositories built through RepositoryModule against a JDK HttpServer on a loopback
 * port, so responses pass through Retrofit and Moshi and end up in an in-memory Room database.
 * Tests fill the responses map by request path before calling a repository, and any path without
 * an entry answers 404. The SharedPreferenceManager here uses plain, unencrypted preferences. The
 * shared repository is assembled from the same assets, reports and organisation instances that the
 * tests call directly.
 */
package com.mivilio.android.data.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.datastore.SharedPreferenceManager
import com.mivilio.android.data.local.database.model.OrganisationEntity
import com.mivilio.android.data.mapper.toOrganisation
import com.mivilio.android.data.remote.BeaconApi
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.di.RepositoryModule
import com.mivilio.android.utils.Resource
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The repositories read real JSON from a local HTTP server through Retrofit and the generated
 * Moshi adapters, and store it in Room.
 */
@RunWith(AndroidJUnit4::class)
class RepositoriesOverHttpTest {
    private val responses = mutableMapOf<String, String>()
    /**
     * Port 0 takes any free port, and the base URL below reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = (responses[exchange.requestURI.path] ?: "").toByteArray()
            // A length of -1 sends the 404 with no body; otherwise the exact body size is
            // declared.
            exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}")
        .addConverterFactory(MoshiConverterFactory.create())
        .client(OkHttpClient())
        .build()
    private val api = retrofit.create(SerenityApi::class.java)
    private val beaconApi = retrofit.create(BeaconApi::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, MiviLioDatabase::class.java).build()
    private val prefs = SharedPreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE), Moshi.Builder().build())
    private val assets = RepositoryModule.provideAssetsRepository(api, db)
    private val organisations = RepositoryModule.provideOrganisationRepository(api, beaconApi, db, prefs, assets, Dispatchers.IO)
    private val reports = RepositoryModule.provideReportsRepository(api, prefs, db)
    private val shared = RepositoryModule.provideSharedRepository(
        RepositoryModule.provideDevicesRepository(api, db), RepositoryModule.provideCapabilitiesRepository(api, db), assets,
        reports, RepositoryModule.provideMessageRepository(api), organisations,
        RepositoryModule.provideBeaconReportsRepository(beaconApi, api, db, assets)
    )

    @After
    fun stop() {
        server.stop(0)
        db.close()
    }

    /**
     * For ids a and b this gives an organisations array of two objects, with ids a and b and names
     * Org a and Org b.
     */
    private fun orgs(vararg ids: String) =
        """{"organisations":[${ids.joinToString(",") { """{"id":"$it","name":"Org $it"}""" }}]}"""

    @Test
    fun selectedOrganisationIsKeptByOrgIdWhenTheListChanges() = runBlocking(Dispatchers.IO) {
        responses["/organisations"] = orgs("a", "b")
        // last() waits for the listing flow to finish, so the rows are stored before one of them
        // is selected.
        organisations.getOrganisationListing(fetchFromRemote = true).last()
        organisations.updateSelectedOrg(db.organisationDao.getOrganisations().single { it.orgId == "b" }.toOrganisation().copy(selected = true))

        // the list comes back in another order with a new organisation first
        responses["/organisations"] = orgs("c", "a", "b")
        // Waiting for the first Success skips any earlier loading emission.
        val listed = organisations.getOrganisationListing(fetchFromRemote = true).first { it is Resource.Success }.data!!
        assertEquals(listOf("b"), listed.filter { it.selected }.map { it.orgId })
        assertEquals(listOf("a", "b", "c"), listed.map { it.orgId }.sorted())
        // orgCount is 3 once the list has grown to a, b and c.
        assertEquals("b" to 3, organisations.getSelectedOrgByFlow().first()!!.let { it.orgId to it.orgCount })
    }

    @Test
    fun assetsReportsAndSummariesAreParsedAndStored() = runBlocking(Dispatchers.IO) {
        val day = LocalDate.of(2024, 3, 1)
        // One hour after local midnight of the day, in epoch seconds; the summary below uses t -
        // 3600, that midnight, as its day.
        val t = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 3600
        // The asset JSON carries an extra nested field the DTO does not have, and fetching still
        // succeeds.
        responses["/organisations/org/assets"] =
            """[{"id":5,"name":"Heli","category":"Helicopter","assetIconId":"heli","colour":"#00ff00","deviceId":50,"ownerName":"Ops","unknown":{"x":[1]}}]"""
        responses["/organisation/org/reports"] =
            """{"reports":[{"id":1,"assetId":5,"battery":90,"deviceId":50,"received":$t,"logged":${t - 5},"transmitted":$t,"events":["EVT_STANDARD"],"latitude":-45.0,"longitude":170.0,"isDerived":false,"isValid":true,"sarState":false,"package":"p"}]}"""
        responses["/organisation/org/assets/5/reports/summary"] =
            """{"reportSummaries":[{"deviceId":50,"day":${t - 3600},"first":$t,"last":${t + 60}}]}"""

        assertTrue(assets.fetchAssets("org"))
        // A window of one minute on each side of t; retainLastTimestamp has a timestamp saved in
        // the preferences.
        val fetched = reports.fetchReportsForRange("org", Instant.ofEpochSecond(t - 60), Instant.ofEpochSecond(t + 60), retainLastTimestamp = true)
        assertEquals(listOf(1L), fetched.map { it.id })
        // The saved value is t - 5, the report's logged time, not its received time.
        assertEquals(t - 5, prefs.getLastUpdatedTimestamp())

        assets.updateAssetsLatest()
        val asset = assets.getAssets().first()!!.single()
        // The # is stripped from the colour, and report 1 becomes the asset's latest.
        assertEquals("00ff00" to 1L, asset.trailColour to asset.latestReport?.reportId)

        // active days come from the summaries (fetched once, then cached)
        db.organisationDao.insertOrganisations(listOf(OrganisationEntity(orgId = "org", name = "Org", selected = true)))
        val calendar = RepositoryModule.provideCalendarRepository(db, shared)
        // Asset 5 with device 50: the summary's day, local midnight, gives the one active date.
        assertEquals(listOf(day), calendar.getDatesActiveForMonth(5, 50, day))
        responses.remove("/organisation/org/assets/5/reports/summary")
        // With the summary path now answering 404, the same date is still returned without the
        // server.
        assertEquals(listOf(day), calendar.getDatesActiveForMonth(5, 50, day))
    }
}
