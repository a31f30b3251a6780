/*
 * Exercises AssetManager and the TrackPlus clients directly against a host started for each test,
 * without any activity. Listener callbacks are recorded into states and events, and the helpers
 * wait on them. await turns a jdeferred promise into a Result by running the main looper until the
 * promise settles. refresh waits for a finished or failed state reported after its action. The
 * data tests call loggedIn first, since it sets tpClient and loads the base data they read.
 */
package com.mivilio.android

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.model.DateFilter
import com.mivilio.api.Capability
import com.mivilio.api.Error
import com.mivilio.api.Report
import com.mivilio.api.TrackPlusAuthClient
import com.mivilio.api.TrackPlusClient
import com.mivilio.host.TrackStarHost
import java.time.Duration
import org.jdeferred.Promise
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older program's data side against the SOAP stand-in: login, base data, reports, messages, events. */
@RunWith(AndroidJUnit4::class)
@Config(application = TPApplication::class)
class TrackPlusDataTest {
    private val host = TrackStarHost().start().useAsDefaults()
    /**
     * Every refresh state the manager reports, in order; refresh only looks at the states added
     * after it starts.
     */
    private val states = ArrayList<AssetManager.RefreshState>()
    /**
     * The report id and detected type from each event callback, in arrival order.
     */
    private val events = ArrayList<Pair<Long, Report.Type>>()
    private lateinit var assets: AssetManager

    @Before
    fun setUp() {
        // Uses a most-recent filter in UTC, so the day checks below work in UTC.
        assets = AssetManager(ApplicationProvider.getApplicationContext(), DateFilter.mostRecentFilter(DateTimeZone.UTC))
        assets.setListener(object : AssetManager.AssetManagerListener {
            override fun onPartialReportUpdateSuccess(newReports: HashMap<Long, ArrayList<Report>>) {}
            override fun onRefreshStateChanged(state: AssetManager.RefreshState) { states.add(state) }
            override fun onEventDetected(report: Report, type: Report.Type) { events.add(report.id to type) }
        })
    }

    @After
    fun tearDown() {
        assets.setAutoRefreshEnabled(false)
        host.stop()
    }

    private fun <D> await(promise: Promise<D, Error, Double>): Result<D> {
        var result: Result<D>? = null
        // Either outcome is stored. A failure's Error is wrapped with its describe() text, so
        // getOrThrow shows why it failed.
        promise.done { result = Result.success(it) }.fail { result = Result.failure(RuntimeException(it.describe())) }
        idleUntil { result != null }
        return result!!
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    private fun login(user: String = "dispatcher", password: String = "tracker-1") =
        await(TrackPlusAuthClient(host.routingUrl).login(user, password))

    private fun refresh(run: () -> Unit) {
        val before = states.size
        run()
        // Any state whose name starts with REFRESH_STATE_FINISHED ends the wait, and so does
        // REFRESH_STATE_FAILED; states from before the action are skipped.
        idleUntil { states.drop(before).any { it.name.startsWith("REFRESH_STATE_FINISHED") || it == AssetManager.RefreshState.REFRESH_STATE_FAILED } }
    }

    private fun loggedIn() {
        // getOrThrow fails the test at once if the login is refused.
        assets.tpClient = login().getOrThrow()
        refresh { assets.refreshAll() }
    }

    @Test
    fun loginIsAcceptedOrRefusedByTheRoutingService() {
        assertTrue(login().isSuccess)
        val refused = TrackPlusAuthClient(host.routingUrl).login("dispatcher", "wrong")
        var error: Error? = null
        refused.fail { error = it }
        idleUntil { error != null }
        // A refusal arrives as an AuthError whose response is INVALID_CREDENTIALS.
        assertEquals(TrackPlusAuthClient.AuthResponse.INVALID_CREDENTIALS, (error as TrackPlusAuthClient.AuthError).response)
    }

    @Test
    fun baseDataGivesOrganisationsTerminalsAndCapabilities() {
        loggedIn()
        assertEquals(AssetManager.RefreshState.REFRESH_STATE_FINISHED, states.last())
        val organisations = assets.sortedOrganisationList
        assertEquals(listOf("All Assets", "Aerial Survey", "Alpine Freight", "Coastal Rescue"), organisations.map { it.displayName })
        // Index 0 is All Assets, which holds all four terminals; index 3 is Coastal Rescue.
        assertEquals(4, organisations[0].terminals.size)
        assertEquals(listOf("ZK-RSQ", "ZK-RSR"), organisations[3].terminals.map { it.displayName }.sorted())
        val rescue1 = assets.getTerminal(101)
        val text = rescue1.script.capabilities.first { it.code == Capability.Code.SND_TEXT }
        assertEquals(Capability.Transport.IRDM_SBD, text.transport)
        // max is nullable, so !! fails the test if the capability has none.
        assertEquals(160.0, text.max!!, 0.0)
        assertTrue(rescue1.rights.isCanSendMessage && rescue1.rights.isCanConfigure)
        assertEquals(listOf(1.0, 2.0, 5.0), rescue1.script.capabilities.first { it.code == Capability.Code.CHANGE_DS_RT }.possibleValues)
    }

    @Test
    fun reportsForADayAndTheNewOnesSinceTheLastIds() {
        loggedIn()
        // Midnight UTC yesterday, the start of the day that the new filter loads.
        val yesterday = DateTime(DateTimeZone.UTC).minusDays(1).withMillisOfDay(0)
        refresh { assets.updateDateFilter(DateFilter(yesterday)) }
        val day = assets.getFilteredReportsForTerminal(assets.getTerminal(101))
        assertTrue(day.size >= 24)
        assertTrue(day.all { it.received.withZone(DateTimeZone.UTC).toLocalDate() == yesterday.toLocalDate() })

        // Back to the most recent filter; the report is added next, and 20 s of looper clock lets
        // the periodic refresh fetch it.
        refresh { assets.updateDateFilter(DateFilter.mostRecentFilter(DateTimeZone.UTC)) }
        val newId = host.addReport(102, "EVT_STANDARD")
        refresh { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) }
        assertEquals(newId, assets.getLatestFilteredReportForTerminal(assets.getTerminal(102)).id)
        // The count equals all of terminal 102's reports on the host, so the fetch of new reports
        // neither skipped nor repeated one.
        assertEquals(host.reportsOf(102).size, assets.getFilteredReportCount(assets.getTerminal(102)))
    }

    @Test
    fun anImageReportWhoseNameIsThePackagesLastFieldLoadsWithItsImage() {
        loggedIn()
        // The package is JSON whose only field names the image; the report's image path must end
        // with that name under terminal 201's files.
        val image = host.addReport(201, "EVT_IMAGE", pkg = "{\"_TP-IMG\":\"survey-02.jpg\"}")
        refresh { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) }
        val report = assets.getLatestFilteredReportForTerminal(assets.getTerminal(201))
        assertEquals(image, report.id)
        assertTrue(report.image.endsWith("/devices/201/files/survey-02.jpg"))
    }

    @Test
    fun aSentMessageReachesTheServer() {
        loggedIn()
        val sent = await(assets.tpClient.sendTextMessageToTerminal(assets.getTerminal(102), "Return to base", Capability.Transport.CELL_GPRS))
        assertTrue(sent.isSuccess)
        val message = host.sentMessages.single()
        assertEquals(listOf(102, "CP_SND_TEXT", "CELL_GPRS", mapOf("text" to "Return to base")),
            listOf(message.terminalId, message.code, message.transport, message.params))
    }

    @Test
    fun theEventCheckFindsANewDistressReport() {
        loggedIn()
        val distress = host.addReport(201, "EVT_DISTRESS|EVT_TEXT", "Mayday")
        val alert = host.addReport(201, "EVT_TEXT|EVT_ALERT|EVT_POI", "Fuel low")
        // Both reports on terminal 201 are picked up in one refresh cycle, and events gets one
        // entry for each.
        refresh { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) }
        // a distress ends the scan of its report; otherwise the earliest declared of alert/text/man down wins
        assertEquals(listOf(distress to Report.Type.DISTRESS, alert to Report.Type.ALERT), events)
    }
}
