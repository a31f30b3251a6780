/*
 * Drives the older activities under Robolectric. Each test logs in from SplashActivity, reaches
 * MapActivity, then works its panel list, action bar buttons, dialogs and settings screens, and
 * checks both what the views show and what the host recorded. The main looper is run by hand.
 * Activity starts are followed by reading the next started intent from the shadow application and
 * building that activity, because Robolectric does not start it by itself. mapController is set
 * only by awaitMap, so the helpers that read map, list() or press buttons need openMap or awaitMap
 * first.
 */
package com.mivilio.android

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.app.AlertDialog
import android.preference.PreferenceFragment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.mapping.AndroidXMapFragment
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapPolyline
import com.mivilio.android.activities.AssetOptionsActivity
import com.mivilio.android.activities.ConnectionSettingsActivity
import com.mivilio.android.activities.LoginActivity
import com.mivilio.android.activities.MapActivity
import com.mivilio.android.activities.MapSettingsActivity
import com.mivilio.android.activities.SplashActivity
import com.mivilio.android.reusableViews.CalendarDialogBuilder
import com.mivilio.host.TrackStarHost
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.Duration
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The older program's jobs (18 to 25) through its screens, from SplashActivity, against the SOAP stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = TPApplication::class)
class OldAppScreensTest {
    /**
     * A new host is started for each test, since JUnit builds a fresh instance of the class for
     * every test method; tearDown stops it.
     */
    private val host = TrackStarHost().start().useAsDefaults()
    /**
     * Both getters are re-read on each use, so they reflect whatever the application holds at that
     * moment, including after resetAssetManager.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TPApplication>()
    private val assets get() = app.assetManager
    /**
     * Set only by awaitMap; reading map before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mapController: ActivityController<MapActivity>
    private val map get() = mapController.get()

    @Before
    fun setUp() {
        // Granted before each test so every screen finds these permissions already held and no
        // permission request is pending.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // Turned off before the host stops; otherwise a scheduled refresh could still call the
        // stopped host.
        assets.setAutoRefreshEnabled(false)
        host.stop()
    }

    // ---- driving the screens ----

    /** runs the main thread (without moving its clock, so the 20 s refresh comes only when a test waits for it) */
    private fun idleUntil(condition: () -> Boolean) {
        // The deadline is wall-clock time. idle() runs only the tasks already due, so work such as
        // server replies needs real time to arrive, with 5 ms sleeps between passes.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Checked once more after the loop, so a condition that became true on the last pass still
        // passes, and a real timeout fails with "timed out".
        assertTrue("timed out", condition())
    }

    /** starts the activity the program asked for last, as Android would */
    private fun <T : Activity> started(type: Class<T>): ActivityController<T> {
        // nextStartedActivity takes the intent off the shadow's queue, so each call consumes one
        // start. The class assertion catches the program going to a different screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup() runs create, start, resume and visible, so the returned activity has its views
        // in place.
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun login(user: String, password: String): LoginActivity {
        // SplashActivity is only built so that it requests LoginActivity, which started then picks
        // up.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val login = started(LoginActivity::class.java).get()
        login.findViewById<EditText>(R.id.userNameEditText)!!.setText(user)
        login.findViewById<EditText>(R.id.passwordEditText)!!.setText(password)
        // The click only starts the login; its outcome arrives later, so callers wait with
        // idleUntil.
        login.findViewById<View>(R.id.loginButton)!!.performClick()
        return login
    }

    private fun awaitMap() {
        // peekNextStartedActivity leaves the intent on the queue, so started can still take it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        mapController = started(MapActivity::class.java)
        // The map counts as ready only once base data is loaded and no refresh is running. The
        // extra 500 ms moves the looper clock so that delayed posts run.
        idleUntil { assets.hasBaseData() && !assets.isRefreshing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun openMap() {
        login("dispatcher", "tracker-1")
        awaitMap()
    }

    /**
     * Collects the text of every visible TextView under a view, depth first and in child order; a
     * hidden view drops its whole subtree. Rows are compared through these lists, so it[0] is a
     * row's first visible text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The !! throws if the map screen has no such view, instead of returning a null text.
     */
    private fun text(id: Int) = map.findViewById<TextView>(id)!!.text.toString()

    /** the list the panel shows now */
    private fun list(): ListView {
        // Idles first, so that a fragment transaction committed by the last click has run before
        // the list fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return (map.supportFragmentManager.findFragmentById(R.id.companyListContainer) as androidx.fragment.app.ListFragment).listView
    }

    /**
     * Builds every row's view from the adapter, not only the rows the ListView has on screen.
     */
    private fun ListView.rows() = (0 until adapter.count).map { texts(adapter.getView(it, null, this)) }

    private fun ListView.click(text: String) {
        // Matches a row that has exactly this text in one of its TextViews, not as a substring;
        // the first matching row wins.
        val row = rows().indexOfFirst { text in it }
        assertTrue("no row $text in ${rows()}", row >= 0)
        // performItemClick calls the list's item click listener the way a tap would, with the
        // row's view, position and id.
        performItemClick(adapter.getView(row, null, this), row, adapter.getItemId(row))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** a press of an action bar button (they act on the touch, not a click) */
    private fun press(id: Int) {
        val button = map.findViewById<View>(id)!!
        // A down event followed by an up event at (0, 0) in the view's coordinates, both with zero
        // timestamps.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when the latest dialog is not a MaterialDialog or has been dismissed, so waits can poll
     * it safely.
     */
    private fun dialog(): MaterialDialog? = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }

    /**
     * The HERE map inside the map fragment; tests move its camera and count its polylines and
     * overlays.
     */
    private fun hereMap() = (map.supportFragmentManager.findFragmentById(R.id.mapfragment) as AndroidXMapFragment).map

    /** the map settings screen: change it, then back to the map with its result */
    private fun changeSettings(change: (PreferenceFragment) -> Unit) {
        press(R.id.actionBar_settingsButton)
        // Paused as Android would pause it when another activity covers it, so the resume below
        // takes the normal path.
        mapController.pause()
        val settings = started(MapSettingsActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idle()
        change(settings.fragmentManager.findFragmentById(android.R.id.content) as PreferenceFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The back press finishes the settings screen; its shadow keeps the result code and
        // intent.
        settings.onBackPressed()
        // Robolectric does not deliver this result by itself, so it is handed to the map along
        // with the settings screen's starting intent.
        shadowOf(map).receiveResult(settings.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        mapController.resume()
        // Waits until no refresh is running, so that later list checks see data loaded under the
        // new settings.
        idleUntil { !assets.isRefreshing }
    }

    /** a tap on a setting in the settings list */
    private fun PreferenceFragment.tap(key: Int) {
        val list = requireNotNull(view).findViewById<ListView>(android.R.id.list)!!
        // Compares by identity (===) against the Preference found for the key, so the click lands
        // on exactly that setting's row.
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it) === findPreference(app.getString(key)) }
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ---- the jobs ----

    @Test
    fun loginGoesThroughTheRoutingServiceToTheMapAndStoredCredentialsLogInByThemselves() {
        // the camera a previous session left over the seed's terminals
        app.getSharedPreferences(app.getString(R.string.app_sharedPreferences), 0).edit()
            .putFloat(app.getString(R.string.sharedPreferenceKey_mapCenterLat), -41f)
            .putFloat(app.getString(R.string.sharedPreferenceKey_mapCenterLong), 171.7f)
            .putFloat(app.getString(R.string.sharedPreferenceKey_mapZoom), 4.5f).commit()

        // A wrong password must show the "Login Failed" dialog, clear the password field and start
        // no other activity.
        val refused = login("dispatcher", "wrong")
        idleUntil { dialog()?.titleView?.text.toString() == "Login Failed" }
        assertEquals("", refused.findViewById<EditText>(R.id.passwordEditText)!!.text.toString())
        assertNull(shadowOf(app).peekNextStartedActivity())
        refused.findViewById<View>(R.id.connectionSettingsButton)!!.performClick()
        assertEquals("1.0", started(ConnectionSettingsActivity::class.java).get().findViewById<TextView>(R.id.versionTextView)!!.text.toString())

        openMap()
        // "All Assets" comes first, followed by the organisations in alphabetical order.
        assertEquals(listOf("All Assets", "Aerial Survey", "Alpine Freight", "Coastal Rescue"), list().rows().map { it[0] })
        // Four of each: one for each of the four assets that the All Assets list shows in the
        // other tests.
        assertEquals(4, hereMap().mapObjects.count { it is MapPolyline })
        assertEquals(4, hereMap().mapOverlays.size)

        // the next start logs in with the stored credentials, without typing
        assets.setAutoRefreshEnabled(false)
        // Auto refresh is turned off and the manager replaced, so the next start has none of this
        // session's base data.
        app.resetAssetManager()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Nothing is typed here. awaitMap returns only once MapActivity is started and base data
        // has loaded again, which needs the stored credentials.
        started(LoginActivity::class.java)
        awaitMap()
        assertTrue(assets.hasBaseData())
    }

    @Test
    fun listsDrillDownAndATappedTrailPointOpensItsReport() {
        // Added before login, so the report is part of the first load; the returned id is used
        // below to look the report up.
        val tapMe = host.addReport(102, "EVT_TEXT", "Tap me")
        openMap()
        list().click("Coastal Rescue")
        // The organisation's assets; tapping ZK-RSR then lists one row per report that the host
        // holds for terminal 102.
        assertEquals(listOf("ZK-RSQ", "ZK-RSR"), list().rows().map { it[0] })
        list().click("ZK-RSR")
        assertEquals(host.reportsOf(102).size, list().adapter.count)
        assertEquals("ZK-RSR", text(R.id.text_slider_title))

        val report = assets.getReport(tapMe, 102)
        // Centres the map on the report's first location at zoom 16 and converts that point to
        // screen pixels, so the tap lands on the trail point.
        val point = GeoCoordinate(report.locations[0].latitude, report.locations[0].longitude, 0.0)
        hereMap().setCenter(point, Map.Animation.NONE)
        hereMap().zoomLevel = 16.0
        val pixel = hereMap().projectToPixel(point)
        val mapView = map.supportFragmentManager.findFragmentById(R.id.mapfragment)!!.requireView()
        // A tap at that pixel selects the report, and the panel switches to its details.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pixel.x, pixel.y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pixel.x, pixel.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tap me", text(R.id.reportDetails_messageText))
        assertEquals("Report Details", text(R.id.text_slider_title))
    }

    @Test
    fun anImageReportShowsTheImageItsTerminalSent() {
        openMap()
        list().click("Aerial Survey")
        list().click("ZK-SVY")
        list().click("Image")
        // the view system tells a shown view so on a device (then the image is fetched); Robolectric's dialog window doesn't
        dialog()!!.customView!!.findViewById<ImageView>(R.id.my_image_view)!!.onVisibilityAggregated(true)
        // Waits for the image request to reach the host, which records each media path it serves.
        idleUntil { host.mediaServed.isNotEmpty() }
        // Terminal 201 is ZK-SVY, as the id pairs in the sorting test show.
        assertEquals(listOf("/media/devices/201/files/survey-01.jpg"), host.mediaServed)
    }

    @Test
    fun aCalendarDayReloadsTheReportsOfThatDay() {
        openMap()
        press(R.id.actionBar_calendarButton)
        val calendar = map.supportFragmentManager.findFragmentByTag("tp-simple-calendar") as CalendarDialogBuilder.SimpleCalendarDialogFragment
        // "Yesterday" is taken in the filter's own time zone, so the date compared below is the
        // same calendar day the app uses.
        val yesterday = DateTime(assets.dateFilter.timeZone).minusDays(1)
        // Joda's monthOfYear is 1-based while this CalendarDay.from takes a 0-based month. For
        // example, 15 March gives monthOfYear 3, and 2 is passed.
        calendar.onDateSelected(calendar.dialog!!.findViewById<MaterialCalendarView>(R.id.calendarView)!!,
            CalendarDay.from(yesterday.year, yesterday.monthOfYear - 1, yesterday.dayOfMonth), true)
        idleUntil { !assets.isRefreshing }

        assertEquals(yesterday.toLocalDate(), assets.dateFilter.filterDate.toLocalDate())
        val reports = assets.getFilteredReportsForTerminal(assets.getTerminal(201))
        // At least 24 reports, each received on that day as seen in the filter's zone.
        assertTrue(reports.size >= 24 && reports.all { it.received.withZone(assets.dateFilter.timeZone).toLocalDate() == yesterday.toLocalDate() })
        assertTrue(list().rows().all { it[1].startsWith("Last active at") })
    }

    @Test
    fun aNewDistressReportOnTheServerPopsTheEventDialog() {
        openMap()
        // Added after the map is up, so only a later refresh can find it. idleFor moves the looper
        // clock by 20 s, the refresh interval.
        host.addReport(201, "EVT_DISTRESS", "Mayday")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // Waits for a dialog that has a custom view, which the event dialog has.
        idleUntil { dialog()?.customView != null }
        val event = dialog()!!
        assertEquals(listOf("Distress Message Received", "ZK-SVY", "Mayday"),
            listOf(R.id.dialog_event_title, R.id.dialog_event_asset_name, R.id.dialog_event_message)
                .map { event.customView!!.findViewById<TextView>(it)!!.text.toString() })

        // The positive button opens the distress report in the details panel.
        event.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mayday", text(R.id.reportDetails_messageText))
    }

    @Test
    fun aMessageAndAPollRateSentFromAssetOptionsReachTheServer() {
        openMap()
        list().click("Coastal Rescue")
        list().click("ZK-RSR")
        // Opens AssetOptionsActivity for the asset selected in the list, ZK-RSR.
        press(R.id.actionBar_messageButton)
        val options = started(AssetOptionsActivity::class.java).get()
        val tools = options.findViewById<ListView>(R.id.asset_options_available_tools)!!
        assertEquals(listOf("Send Message (Cellular)", "Send Message (Satellite)", "Request Position", "Change Device Settings"),
            tools.rows().map { it[0] })
        tools.click("Send Message (Cellular)")
        options.findViewById<EditText>(R.id.message_edit_text)!!.setText("Return to base")
        options.findViewById<View>(R.id.send_message_button)!!.performClick()

        idleUntil { dialog()?.titleView?.text.toString() == "Message Sent" }
        // single() fails unless exactly one message reached the host.
        val sent = host.sentMessages.single()
        // 102 is ZK-RSR's terminal id.
        assertEquals(listOf(102, "CP_SND_TEXT", "CELL_GPRS", mapOf("text" to "Return to base")),
            listOf(sent.terminalId, sent.code, sent.transport, sent.params))

        // a poll rate goes out in its capability's units, here seconds
        options.supportFragmentManager.popBackStackImmediate()
        options.findViewById<ListView>(R.id.asset_options_available_tools)!!.click("Change Device Settings")
        options.findViewById<ListView>(R.id.changeSettingsListView)!!.click("Normal poll rate")
        val picker = options.findViewById<NumberPicker>(R.id.pollRatePicker_numberPicker)!!
        // The picker's value is an index into its displayed labels, so the label's position is
        // looked up.
        picker.value = picker.displayedValues.indexOf("30 seconds")
        options.findViewById<View>(R.id.pollRatePicker_configureButton)!!.performClick()
        idleUntil { dialog()?.titleView?.text.toString() == "Poll Rate Sent" }
        assertEquals(listOf("CP_CHG_STD_RT", mapOf("stdrate" to "30", "perm" to "true")), host.sentMessages.last().let { listOf(it.code, it.params) })
    }

    @Test
    fun aUnitsChangeShowsInReportDetails() {
        openMap()
        list().click("Coastal Rescue")
        list().click("ZK-RSR")
        list().click("Text")
        assertEquals("On scene, two aboard", text(R.id.reportDetails_messageText))
        // Knots under the default speed setting.
        assertTrue(text(R.id.reportDetails_speed).endsWith(" kn"))

        // Taps the speed setting, then picks kilometres per hour in the choice dialog it opens.
        changeSettings {
            it.tap(R.string.mapSettingsKey_speed)
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.click("Kilometers per hour")
        }
        assertTrue(text(R.id.reportDetails_speed).endsWith(" km/h"))
    }

    // ---- the rules the lists rest on ----

    @Test
    fun theAssetFilterBringsAssetsBackWhenCharactersAreDeleted() {
        openMap()
        list().click("All Assets")
        val filter = map.findViewById<EditText>(R.id.myFilter)!!
        // The lowercase "zk-rs" still matches ZK-RSQ and ZK-RSR, so the filter ignores case.
        filter.setText("zk-rs")
        idleUntil { list().rows().map { it[0] } == listOf("ZK-RSQ", "ZK-RSR") }
        filter.setText("")
        // Clearing the text must bring back all four assets.
        idleUntil { list().adapter.count == 4 }
    }

    @Test
    fun sortingAssetsByRecentActivityPutsTheLatestFirst() {
        openMap()
        list().click("All Assets")
        // The default order is alphabetical by name.
        assertEquals(listOf("FRT-007", "ZK-RSQ", "ZK-RSR", "ZK-SVY"), list().rows().map { it[0] })

        changeSettings {
            it.tap(R.string.mapSettingsKey_sortingAssets)
        }
        // The expected order comes from the host's newest report time for each terminal, rather
        // than from a fixed list. sortedByDescending is stable, so ties keep the order written
        // here.
        val latestFirst = listOf(101 to "ZK-RSQ", 102 to "ZK-RSR", 201 to "ZK-SVY", 301 to "FRT-007")
            .sortedByDescending { (id, _) -> host.reportsOf(id).maxOf { it.time } }.map { it.second }
        idleUntil { list().rows().map { it[0] } == latestFirst }
    }
}
