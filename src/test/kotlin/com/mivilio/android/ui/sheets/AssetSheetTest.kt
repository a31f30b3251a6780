package com.mivilio.android.ui.sheets

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.ui.asset.AssetScreen
import com.mivilio.android.ui.asset.AssetsViewModel
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.utils.model.Dummy
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** Job 10: the asset sheet fed by AssetsViewModel (activity grouping from domain/util). */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssetSheetTest {
    @get:Rule
    val rule = createComposeRule()

    private fun show(model: AssetsViewModel) = rule.setContent {
        val state by model.assetListState.collectAsState()
        val query by model.searchQuery.collectAsState()
        val grouping by model.sharedState.assetGrouping.collectAsState()
        TpTheme {
            AssetScreen(
                state, model.sharedState.settings.value, model.tickFlow, model.sharedState.selectedDate.value,
                query, grouping, model::onSearchQueryChanged, model::onAssetFilterChanged, hideSheet = {}
            )
        }
    }

    @Test
    fun searchNarrowsTheListAndAGroupCollapses() {
        val model = AssetsViewModel(SharedState(null))
        val now = Dummy.dummyAsset
        model.sharedState._assets.value = listOf(
            now.copy(assetId = 1, name = "Alpha"),
            now.copy(assetId = 2, name = "Bravo"),
            now.copy(assetId = 3, name = "Charlie", latestReport = null),
        )
        show(model)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Bravo").fetchSemanticsNodes().isNotEmpty() }

        rule.onNode(hasSetTextAction()).performTextInput("alp")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Bravo").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Alpha").assertExists()
        rule.onNodeWithText("Charlie").assertDoesNotExist()

        rule.onNodeWithText("Active now").performClick()
        rule.onNodeWithText("Alpha").assertDoesNotExist()
    }

    @Test
    fun anOrganisationWithoutAssetsShowsTheEmptyState() {
        show(AssetsViewModel(SharedState(null)))
        rule.waitUntil(5_000) { rule.onAllNodesWithText("No assets").fetchSemanticsNodes().isNotEmpty() }
    }
}
