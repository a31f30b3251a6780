/*
 * Drives the whole app through AppUnderTest. Each test signs in, chooses an organisation, then
 * works the map host's sheets through their visible texts and content descriptions. It checks the
 * UI and also side effects: toasts, messages received by the server, started permission requests,
 * and rows left in the app's database. Screens load asynchronously, so nearly every step waits
 * with TIMEOUT. select() is the shared route to an asset's island: it searches the asset list so
 * the item is on screen, taps it, then waits for the sheet to close and the island to appear.
 */
package com.mivilio.android.ui.sheets

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.AppUnderTest
import com.mivilio.android.AppUnderTest.Companion.TIMEOUT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Jobs 10 to 14 and job 6's organisation change: the sheets opened from the map host through MainActivity, against the stand-ins. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class SheetJobsTest {
    /**
     * The rule starts with no content; AppUnderTest launches the activity that the rule then
     * inspects.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The reports sheet shows each report's clock time; the island shows its age. */
    private val clockTime = SemanticsMatcher("shows a clock time") { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("""\d:\d\d:\d\d""").containsMatchIn(it.text) }
    }

    private fun openAssetList() {
        compose.onNodeWithContentDescription("Show asset list").performClick()
        // The filter button is taken as the sign that the asset sheet is open.
        compose.waitUntilAtLeastOneExists(hasContentDescription("Filter assets"), TIMEOUT)
    }

    /** Selects the asset from the asset list, searched for so that it stands at the top of the small screen. */
    private fun select(asset: String) {
        openAssetList()
        // The search field is the only text-input node on the sheet.
        compose.onNode(hasSetTextAction()).performTextInput(asset)
        // The field itself also holds the typed text, so it is excluded to leave only the list
        // item.
        val item = hasText(asset).and(!hasSetTextAction())
        compose.waitUntilAtLeastOneExists(item, TIMEOUT)
        compose.onNode(item).performClick()
        // The selection counts as complete only when the sheet has closed and the island offers
        // "All reports".
        compose.waitUntilDoesNotExist(hasContentDescription("Filter assets"), TIMEOUT)
        compose.waitUntilAtLeastOneExists(hasText("All reports"), TIMEOUT)
    }

    @Test
    fun theAssetListSearchesCollapsesAndSelects() {
        // use closes the app when the block ends, even if a step fails.
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation()
            openAssetList()
            compose.waitUntilAtLeastOneExists(hasText("Field Team Lead"), TIMEOUT)
            // Searching "ground" must drop Field Team Lead and keep Ground Unit 2.
            compose.onNode(hasSetTextAction()).performTextInput("ground")
            compose.waitUntilDoesNotExist(hasText("Field Team Lead"), TIMEOUT)
            compose.onNodeWithText("Ground Unit 2").assertExists()
            // Clearing the search brings back the grouped list before a group is collapsed.
            compose.onNode(hasSetTextAction()).performTextClearance()
            // the first group ("Active now") holds only Field Team Lead
            compose.onAllNodesWithContentDescription("Show less")[0].performClick()
            compose.waitUntilDoesNotExist(hasText("Field Team Lead"), TIMEOUT)
            // Tapping an asset row selects that asset.
            compose.onNodeWithText("Rescue One").performClick()
            // the sheet hides and the island shows the asset
            compose.waitUntilDoesNotExist(hasContentDescription("Filter assets"), TIMEOUT)
            compose.waitUntilAtLeastOneExists(hasText("All reports"), TIMEOUT)
            compose.onNodeWithText("Rescue One").assertExists()
            // grouped by operator (the owner), the activity groups go
            openAssetList()
            compose.waitUntilAtLeastOneExists(hasText("Active now"), TIMEOUT)
            compose.onNodeWithContentDescription("Filter assets").performClick()
            // Switching grouping to Operator removes the activity-based groups such as "Active
            // now".
            compose.onNodeWithText("Operator").performClick()
            compose.waitUntilDoesNotExist(hasText("Active now"), TIMEOUT)
        }
    }

    @Test
    fun theReportsSheetHidesStandardReportsAndATapOpensTheAnnotation() {
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation()
            select("Rescue One")
            // Opens the reports sheet for the selected asset.
            compose.onNodeWithText("All reports").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Hide standard reports"), TIMEOUT)
            // the sheet lists the reports by clock time, the island by age
            compose.waitUntilAtLeastOneExists(clockTime, TIMEOUT)
            // Once standard reports are hidden, no clock-time row may remain, so this asset is
            // expected to have no report that survives the filter.
            compose.onNode(isToggleable()).performClick()
            compose.waitUntilDoesNotExist(clockTime, TIMEOUT)
            // Toggling back must restore the rows.
            compose.onNode(isToggleable()).performClick()
            compose.waitUntilAtLeastOneExists(clockTime, TIMEOUT)
            // Tapping a report row closes the sheet and opens a view that has a "Close button".
            compose.onNode(clockTime).performClick()
            compose.waitUntilDoesNotExist(hasText("Hide standard reports"), TIMEOUT)
            compose.waitUntilAtLeastOneExists(hasContentDescription("Close button"), TIMEOUT)
        }
    }

    @Test
    fun aMessageSentFromTheChatJoinsTheThreadAndReachesTheServer() {
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation()
            select("Rescue One")
            compose.onNodeWithContentDescription("open chat").performClick()
            // An existing message in the thread shows that the chat has loaded.
            compose.waitUntilAtLeastOneExists(hasText("Copy, en route"), TIMEOUT)
            compose.onNode(hasSetTextAction()).performTextInput("Landing at base")
            compose.onNodeWithText("Send message").performClick()
            // The toast confirms the send before the server is checked.
            assertEquals("Message sent successfully", app.waitForToast())
            // The server must have recorded the text for device 201.
            assertTrue(app.server.messages(201).any { it.get("content").asString == "Landing at base" })
            // the thread grows at its start, below the visible end of the reversed list
            compose.waitUntil(TIMEOUT) {
                // The list is scrolled to index 0 on every poll, because new messages join at that
                // end.
                compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
                compose.onAllNodesWithText("Landing at base").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    /** Rows left in the app's Room database, all tables. */
    private fun rowsInDatabase(): Long {
        // The app's database file is opened directly, read-only and outside Room, so the count
        // reflects what is on disk.
        val path = ApplicationProvider.getApplicationContext<Context>().getDatabasePath("tracplusdb.db").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')", null)
                .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
            // Sums the row count of every table.
            return tables.sumOf { DatabaseUtils.queryNumEntries(db, it) }
        }
    }

    @Test
    fun aSpeedUnitPickedInTheSettingsShowsInTheReportsAndLogoutClearsTheData() {
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation()
            compose.onNodeWithContentDescription("Map Settings").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Speed"), TIMEOUT)
            // The settings sheet also shows the app version.
            compose.onNodeWithText("Version : 1.0").assertExists()
            compose.onNodeWithText("Speed").performClick()
            // Choosing kilometres per hour changes how speeds appear elsewhere in the app.
            compose.onNodeWithText("Kilometers per hour").performClick()
            compose.onNodeWithContentDescription("close").performClick()
            compose.waitUntilDoesNotExist(hasText("Speed"), TIMEOUT)
            openAssetList()
            // The asset list row then shows heading and speed in km/h.
            compose.waitUntilAtLeastOneExists(hasText("260°T @ 52 km/h"), TIMEOUT)
            compose.onNodeWithContentDescription("close").performClick()
            compose.waitUntilDoesNotExist(hasContentDescription("Filter assets"), TIMEOUT)
            // Data must exist before logout, so the later zero count proves that logout removed
            // it.
            assertTrue(rowsInDatabase() > 0)
            compose.onNodeWithContentDescription("Map Settings").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Log out"), TIMEOUT)
            // The settings row is scrolled into view before the tap.
            compose.onNodeWithText("Log out").performScrollTo().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Are you sure you want to log out?"), TIMEOUT)
            // The dialog's confirm button is the last "Log out" node; the settings row is the
            // first.
            compose.onAllNodesWithText("Log out").onLast().performClick()
            // The sign-in choice screen shows that logout has finished.
            compose.waitUntilAtLeastOneExists(hasText("Continue with Email"), TIMEOUT)
            // Every app table must be empty after logout.
            assertEquals(0L, rowsInDatabase())
        }
    }

    @Test
    fun theOrganisationIsChangedFromTheSettings() {
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation("Northern Rescue")
            compose.onNodeWithContentDescription("Map Settings").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Change"), TIMEOUT)
            compose.onNodeWithText("Change").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Southern Air Services"), TIMEOUT)
            compose.onNodeWithText("Southern Air Services").performClick()
            compose.onNodeWithText("Continue").performClick()
            // The organisation picker has closed once "Selected organisation" is gone.
            compose.waitUntilDoesNotExist(hasText("Selected organisation"), TIMEOUT)
            openAssetList()
            // The new organisation's assets load after the switch, so this wait is three times
            // longer.
            compose.waitUntilAtLeastOneExists(hasText("Southern Star"), 3 * TIMEOUT)
            // An asset of the first organisation must no longer be listed.
            compose.onNodeWithText("Rescue One").assertDoesNotExist()
        }
    }

    @Test
    fun thePermissionsPageAsksAFirstTimeUserAndFollowsAGrant() {
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation()
            compose.onNodeWithContentDescription("Map Settings").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Permissions"), TIMEOUT)
            compose.onNodeWithText("Permissions").performScrollTo().performClick()
            compose.waitUntilAtLeastOneExists(hasText("NOTIFICATIONS"), TIMEOUT)
            // location and notifications each offer "Enable"; notifications come last
            compose.onAllNodesWithText("Enable").onLast().performScrollTo().performClick()
            // Robolectric's shadow records the activity the Enable button started.
            app.scenario.onActivity {
                val request = shadowOf(it).nextStartedActivity
                // The started intent is a runtime permission request that includes
                // POST_NOTIFICATIONS.
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
                assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!)
            }
            // Only the location permissions are granted, so notifications still offer Enable.
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // back in the app, the location block shows as granted and loses its button
            app.scenario.moveToState(Lifecycle.State.STARTED)
            app.scenario.moveToState(Lifecycle.State.RESUMED)
            // Exactly one Enable button remains: the notifications one.
            compose.waitUntil(TIMEOUT) { compose.onAllNodesWithText("Enable").fetchSemanticsNodes().size == 1 }
        }
    }
}
