/*
 * Tests ReportViewModel and MessagingViewModel directly, wired by hand from RepositoryModule's
 * providers over an in-memory Room database and a local API server. Construction order matters:
 * the server starts, a Firebase sign-in yields an ID token, and every Retrofit request then
 * carries that token as a bearer header. All the repositories share the one database and the same
 * API objects. Tests poll model state with waitFor, idling the main looper between checks, and
 * teardown signs out, stops the server and closes the database.
 */
package com.mivilio.android.ui.sheets

import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.data.local.datastore.SharedPreferenceManager
import com.mivilio.android.data.remote.BeaconApi
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.di.RepositoryModule
import com.mivilio.android.domain.use_case.GetMessagesForDeviceId
import com.mivilio.android.domain.use_case.GetSelectedOrganisation
import com.mivilio.android.domain.use_case.MapUseCases
import com.mivilio.android.domain.use_case.MessagingUseCases
import com.mivilio.android.domain.use_case.SendMessageToDevice
import com.mivilio.android.ui.messaging.MessagingViewModel
import com.mivilio.android.ui.reports.ReportViewModel
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.utils.Resource
import com.mivilio.android.utils.model.Dummy
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.api.ApiServer

/** Jobs 11 and 12: the reports and messaging sheet models over Room and the API stand-in. */
@RunWith(AndroidJUnit4::class)
class SheetViewModelsTest {
    /**
     * Started when the test instance is constructed, before the sign-in below uses it.
     */
    private val server = ApiServer.start().useAsAppServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Signs in while the instance is constructed; getIdToken(false) does not ask for a forced
     * refresh.
     */
    private val token = runBlocking {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("alice@example.com", "alice-pass").await()
            .user!!.getIdToken(false).await().token
    }
    /**
     * The interceptor adds the same bearer header to every request of both APIs.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url).addConverterFactory(MoshiConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .build()
    private val api = retrofit.create(SerenityApi::class.java)
    private val beaconApi = retrofit.create(BeaconApi::class.java)
    /**
     * Main-thread queries are allowed because some DAO access happens on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MiviLioDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SharedPreferenceManager(context.getSharedPreferences("sheets", Context.MODE_PRIVATE), Moshi.Builder().build())
    private val assets = RepositoryModule.provideAssetsRepository(api, db)
    /**
     * The organisation repository receives the asset repository and Dispatchers.IO, alongside the
     * same API, database and preferences.
     */
    private val organisations = RepositoryModule.provideOrganisationRepository(api, beaconApi, db, prefs, assets, Dispatchers.IO)
    /**
     * The shared repository bundles every provider result, so the models reach all data through
     * this one object.
     */
    private val shared = RepositoryModule.provideSharedRepository(
        RepositoryModule.provideDevicesRepository(api, db), RepositoryModule.provideCapabilitiesRepository(api, db), assets,
        RepositoryModule.provideReportsRepository(api, prefs, db), RepositoryModule.provideMessageRepository(api), organisations,
        RepositoryModule.provideBeaconReportsRepository(beaconApi, api, db, assets)
    )
    /**
     * The shared state is created with null, as in the other sheet tests.
     */
    private val sharedState = SharedState(null)

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        db.close()
    }

    /**
     * Like the map test's waitFor, but with a 10-second deadline that fails through assertTrue.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun hideStandardReportsKeepsOnlyReportsWithAnotherEvent() {
        // Epoch seconds, the unit the report timestamps use here.
        val now = System.currentTimeMillis() / 1000
        // Every report belongs to asset 1; one time value is now - id, so each report gets a
        // distinct value.
        fun report(id: Long, event: String) = ReportEntity(
            id, 1, 10, null, null, null, "gw", -45.0, now, 170.0, null, now - id, false, null, null, now, listOf(event), 80, null, false, true
        )
        // One standard, one text and one scheduled report.
        runBlocking(Dispatchers.IO) { db.reportDao.insertReports(listOf(report(1, "EVT_STANDARD"), report(2, "EVT_TEXT"), report(3, "EVT_SCHEDULED"))) }
        val handle = SavedStateHandle()
        val model = ReportViewModel(sharedState, handle, MapUseCases(shared, sharedState))

        model.fetchDataForAsset(1)
        // With no filter, all three reports load.
        waitFor { model.reportData.value?.size == 3 }
        model.onHideStandardChanged(true)
        // Only report 2 (EVT_TEXT) remains, so EVT_SCHEDULED is hidden along with EVT_STANDARD.
        waitFor { model.reportData.value?.size == 1 }
        assertEquals(2L, model.reportData.value!!.single().reportId)
        // The switch state is kept in the SavedStateHandle under "switchQuery".
        assertEquals(true, handle.get<Boolean>("switchQuery"))
        model.onHideStandardChanged(false)
        // Turning the switch off restores all three reports.
        waitFor { model.reportData.value?.size == 3 }
    }

    @Test
    fun messagesComeInPagesAndASentMessageJoinsTheThread() {
        runBlocking(Dispatchers.IO) {
            // The listing is fetched from the remote and the first success taken, so the
            // organisation is stored before it is selected.
            val listed = organisations.getOrganisationListing(fetchFromRemote = true).first { it is Resource.Success }.data!!
            organisations.updateSelectedOrg(listed.single { it.orgId == "org-north" }.copy(selected = true))
            // device 201 holds 3 messages; 9 more make 12, over one page
            repeat(9) { assertTrue(shared.messages().sendMessageToDevice("org-north", 201, "note $it")) }
        }
        val model = MessagingViewModel(
            MessagingUseCases(GetSelectedOrganisation(shared), GetMessagesForDeviceId(shared), SendMessageToDevice(shared)),
            MapUseCases(shared, sharedState), sharedState
        )
        // The selection is set through the backing flow, to asset 101 on device 201, which starts
        // the model's message load.
        sharedState._selectedAsset.value = Dummy.dummyAsset.copy(assetId = 101, deviceId = 201)

        // The first page holds 10 of the 12 messages, so more can be requested.
        waitFor { model.messages.value?.size == 10 }
        assertTrue(model.canRequestMore.value)
        model.loadMore()
        // After loadMore all 12 are present and no further page is offered.
        waitFor { model.messages.value?.size == 12 }
        assertFalse(model.canRequestMore.value)

        model.messageText.value = TextFieldValue("On my way")
        // Sending clears the input only after success, so the checks below wait for sendState
        // first.
        model.sendMessage(context)
        waitFor { model.sendState.value.isSuccess && model.messages.value?.any { it.content == "On my way" } == true }
        assertEquals("", model.messageText.value.text)
        // The server must have recorded the new message for device 201.
        assertTrue(server.messages(201).any { it.get("content").asString == "On my way" })
    }
}
