/*
 * Drives the map screen under Robolectric, with a real in-memory Room database behind
 * MapViewModel, and inspects the live MapView. Setup seeds two assets and five reports, stores a
 * camera position and zoom in preferences, composes MissionView, finds the MapView in the view
 * tree and waits for the shared state's bulk-update flag; both tests rely on that wait having
 * passed. Assertions read the Mapbox map itself: its camera state, and the rendered features of
 * one layer reduced to their assetId property. The map's work moves between threads, so every
 * check polls with waitFor rather than asserting once.
 */
package com.mivilio.android.ui.map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.room.Room
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.dsl.cameraOptions
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.model.AssetEntity
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.data.local.datastore.SharedPreferenceManager
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.repository.AssetRepositoryImpl
import com.mivilio.android.data.repository.ReportsRepositoryImpl
import com.mivilio.android.domain.repository.SharedRepository
import com.mivilio.android.domain.use_case.MapUseCases
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.utils.common.TrailOptions
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.time.LocalDate
import java.time.ZoneId

/** The map screen (MissionView) on the Mapbox stand-in, fed by MapViewModel from the database. */
@RunWith(AndroidJUnit4::class)
class MapViewModelTest {
    /**
     * Supplies the ComponentActivity that serves both as the database and preferences context and
     * as the host of the composition.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Epoch seconds at the start of today in the system zone, so the seeded reports carry values
     * only a few seconds into the current day, whenever the test runs.
     */
    private val startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
    private lateinit var db: MiviLioDatabase
    private lateinit var prefs: SharedPreferenceManager
    private lateinit var sharedState: SharedState
    /**
     * Set once the composition exists; shown() and the camera test read from it.
     */
    private lateinit var mapView: MapView

    /**
     * Only the id, the value ten times the id and the "asset$id" string vary, so the two assets
     * differ only through their id.
     */
    private fun asset(id: Long) = AssetEntity(
        id, "Aircraft", id * 10, "icon", null, null, null, "asset$id", null, null, null, null, "ff0000", null, null, null, null, 0
    )

    /**
     * The report puts assetId * 10 in the same slot where asset() puts id * 10, which keeps each
     * report matched to its asset. Three values are startOfDay + id, so a higher id gives larger
     * values: report 13 sits 13 seconds into the day.
     */
    private fun report(id: Long, assetId: Long, lng: Double, lat: Double, event: String = "EVT_STANDARD") = ReportEntity(
        id, assetId, assetId * 10, 10.0, 90, null, "gw", lat, startOfDay + id, lng, null, startOfDay + id, false, 5.0, null,
        startOfDay + id, listOf(event), 80, null, false, true
    )

    @Before
    fun showTheMap() {
        val context = rule.activity
        // Main-thread queries are allowed because the DAO and repository calls below run straight
        // on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, MiviLioDatabase::class.java).allowMainThreadQueries().build()
        prefs = SharedPreferenceManager(context.getSharedPreferences("map-test", 0), Moshi.Builder().build())
        // The API is built against localhost with no converter; what the screen shows is seeded
        // into the database below.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(SerenityApi::class.java)
        val assets = AssetRepositoryImpl(api, db)
        val reports = ReportsRepositoryImpl(api, prefs, db)
        // Everything except assets() and reports() is delegated to unused(), so any other
        // repository call fails with the method's name.
        val repository = object : SharedRepository by unused() {
            override fun assets() = assets
            override fun reports() = reports
        }
        // Seeding finishes before the model and the screen exist, so their first load already
        // finds the data.
        runBlocking {
            db.assetDao.insertAssets(listOf(asset(1), asset(2)))
            // Asset 1 gets three reports, the last one an EVT_ALERT; asset 2 gets two.
            db.reportDao.insertReports(
                listOf(
                    report(11, 1, 170.50, -45.88), report(12, 1, 170.52, -45.87), report(13, 1, 170.54, -45.86, "EVT_ALERT"),
                    report(21, 2, 170.60, -45.80), report(22, 2, 170.62, -45.79),
                )
            )
            // Called only after both the assets and the reports are stored.
            assets.updateAssetsLatest()
        }
        // Latitude comes first here, while Point.fromLngLat takes longitude first, so the first
        // test expects Point.fromLngLat(170.56, -45.87).
        prefs.saveMapLastLocation(-45.87, 170.56)
        prefs.saveLastZoomLevel(10.0)
        // Created after the camera values are saved, from the same preferences.
        sharedState = SharedState(prefs)
        val model = MapViewModel(sharedState, MapUseCases(repository, sharedState), prefs)
        rule.setContent { MissionView(model = model) }
        // The !! makes setup fail at once if the composition contains no MapView.
        mapView = findMapView(rule.activity.window.decorView)!!
        // Both tests start only after the shared state reports its bulk update finished.
        waitFor { sharedState.finishedBulkUpdate.value }
    }

    @After
    fun close() = db.close()

    /** Runs the main looper until [condition] holds: the map's work hops between it and background threads. */
    private fun waitFor(condition: () -> Boolean) {
        // Polling gives up after 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // check throws IllegalStateException with "timed out" when the deadline passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks queued on Robolectric's main looper, which would otherwise not run on
            // their own, so results posted back from other threads get applied.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background threads time to progress between checks.
            Thread.sleep(10)
        }
    }

    /** The assets whose features the layer shows anywhere on the screen. */
    private fun shown(layerId: String): Set<Long> {
        // Stays empty if the query callback never runs before the return.
        var found = emptySet<Long>()
        // The query box spans the whole view, from (0, 0) to its width and height, and is filtered
        // to the one layer.
        mapView.mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(mapView.width.toDouble(), mapView.height.toDouble()))),
            RenderedQueryOptions(listOf(layerId), null),
        ) { result -> found = result.value!!.map { it.queriedFeature.feature.getNumberProperty("assetId").toLong() }.toSet() }
        // Waiting for idle lets the callback assign found before it is returned.
        rule.waitForIdle()
        return found
    }

    @Test
    fun startsAtTheStoredCameraAndKeepsTheLastOne() {
        // The center equals the stored point, and the zoom matches exactly (delta 0).
        assertEquals(Point.fromLngLat(170.56, -45.87), mapView.mapboxMap.cameraState.center)
        assertEquals(10.0, mapView.mapboxMap.cameraState.zoom, 0.0)

        // The camera is moved on the UI thread, the way a user pan would move it.
        rule.runOnUiThread { mapView.mapboxMap.setCamera(cameraOptions { center(Point.fromLngLat(171.0, -44.0)); zoom(8.0) }) }
        // The new center reaches preferences asynchronously, so the test polls until it is saved.
        waitFor { prefs.getMapLastLocation() == Point.fromLngLat(171.0, -44.0) }
        // The zoom of 8.0 is saved together with the center.
        assertEquals(8.0, prefs.getLastZoomLevel(), 0.0)
    }

    @Test
    fun trailSettingChoosesWhichTrailsAndAssetsShow() {
        // Asset 1 is selected for every option below.
        sharedState.selectedAssetId.value = 1
        // Each list gives the assets seen in the trail, selected_trail and asset layers, in that
        // order. For example, TRAILS_SELECTED_ASSETS_SELECTED shows no general trail, asset 1's
        // selected trail, and only asset 1 as an asset.
        val expected = listOf(
            TrailOptions.TRAILS_ALL_ASSETS_ALL to listOf(setOf(1L, 2L), setOf(1L), setOf(1L, 2L)),
            TrailOptions.TRAILS_SELECTED_ASSETS_ALL to listOf(emptySet(), setOf(1L), setOf(1L, 2L)),
            TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED to listOf(emptySet(), setOf(1L), setOf(1L)),
            TrailOptions.TRAIL_NONE_ASSETS_ONLY to listOf(emptySet(), emptySet(), setOf(1L, 2L)),
            // the selected trail comes back after none
            TrailOptions.TRAILS_SELECTED_ASSETS_ALL to listOf(emptySet(), setOf(1L), setOf(1L, 2L)),
        )
        // Options are applied in sequence on one screen, so each check also covers the change from
        // the option before it.
        expected.forEach { (option, layers) ->
            sharedState.settings.update { it.copy(trails = option.label) }
            // All three layers are queried on every poll until they match together.
            waitFor { listOf(shown("trail"), shown("selected_trail"), shown("asset")) == layers }
        }
    }
}

/**
 * Builds a proxy for interface T whose every method call throws an error naming the method.
 */
private inline fun <reified T : Any> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
) { _, method, _ -> error("${method.name} is not used by the map") } as T

/** The Mapbox view somewhere under the view (the map screen's host). */
internal fun findMapView(view: View): MapView? =
    view as? MapView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findMapView(group.getChildAt(it)) } }
