package com.mivilio.android.ui.sheets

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
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.AppUnderTest
import com.mivilio.android.AppUnderTest.Companion.TIMEOUT
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 10 to 12: the sheets opened from the map host through MainActivity, against the stand-ins. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class SheetJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The reports sheet shows each report's clock time; the island shows its age. */
    private val clockTime = SemanticsMatcher("shows a clock time") { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("""\d:\d\d:\d\d""").containsMatchIn(it.text) }
    }

    private fun openAssetList() {
        compose.onNodeWithContentDescription("Show asset list").performClick()
        compose.waitUntilAtLeastOneExists(hasContentDescription("Filter assets"), TIMEOUT)
    }

    /** Selects the asset from the asset list, searched for so that it stands at the top of the small screen. */
    private fun select(asset: String) {
        openAssetList()
        compose.onNode(hasSetTextAction()).performTextInput(asset)
        val item = hasText(asset).and(!hasSetTextAction())
        compose.waitUntilAtLeastOneExists(item, TIMEOUT)
        compose.onNode(item).performClick()
        compose.waitUntilDoesNotExist(hasContentDescription("Filter assets"), TIMEOUT)
        compose.waitUntilAtLeastOneExists(hasText("All reports"), TIMEOUT)
    }

    @Test
    fun theAssetListSearchesCollapsesAndSelects() {
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation()
            openAssetList()
            compose.waitUntilAtLeastOneExists(hasText("Rescue One"), TIMEOUT)
            compose.onNode(hasSetTextAction()).performTextInput("ground")
            compose.waitUntilDoesNotExist(hasText("Rescue One"), TIMEOUT)
            compose.onNodeWithText("Ground Unit 2").assertExists()
            compose.onNode(hasSetTextAction()).performTextClearance()
            // the first group ("Active now") holds only Field Team Lead
            compose.onAllNodesWithContentDescription("Show less")[0].performClick()
            compose.waitUntilDoesNotExist(hasText("Field Team Lead"), TIMEOUT)
            compose.onNodeWithText("Rescue One").performClick()
            // the sheet hides and the island shows the asset
            compose.waitUntilDoesNotExist(hasContentDescription("Filter assets"), TIMEOUT)
            compose.waitUntilAtLeastOneExists(hasText("All reports"), TIMEOUT)
            compose.onNodeWithText("Rescue One").assertExists()
            // grouped by operator (the owner), the activity groups go
            openAssetList()
            compose.waitUntilAtLeastOneExists(hasText("Active now"), TIMEOUT)
            compose.onNodeWithContentDescription("Filter assets").performClick()
            compose.onNodeWithText("Operator").performClick()
            compose.waitUntilDoesNotExist(hasText("Active now"), TIMEOUT)
        }
    }

    @Test
    fun theReportsSheetHidesStandardReportsAndATapOpensTheAnnotation() {
        AppUnderTest(compose).use { app ->
            app.signIn().chooseOrganisation()
            select("Rescue One")
            compose.onNodeWithText("All reports").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Hide standard reports"), TIMEOUT)
            // the sheet lists the reports by clock time, the island by age
            compose.waitUntilAtLeastOneExists(clockTime, TIMEOUT)
            compose.onNode(isToggleable()).performClick()
            compose.waitUntilDoesNotExist(clockTime, TIMEOUT)
            compose.onNode(isToggleable()).performClick()
            compose.waitUntilAtLeastOneExists(clockTime, TIMEOUT)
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
            compose.waitUntilAtLeastOneExists(hasText("Copy, en route"), TIMEOUT)
            compose.onNode(hasSetTextAction()).performTextInput("Landing at base")
            compose.onNodeWithText("Send message").performClick()
            compose.waitUntil(TIMEOUT) { app.server.messages(201).any { it.get("content").asString == "Landing at base" } }
            // the thread grows at its start, below the visible end of the reversed list
            compose.waitUntil(TIMEOUT) {
                compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
                compose.onAllNodesWithText("Landing at base").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
