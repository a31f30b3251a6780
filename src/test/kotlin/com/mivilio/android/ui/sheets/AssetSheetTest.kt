/*
 * Renders AssetScreen directly in a compose rule, wired to an AssetsViewModel built on a
 * SharedState created with null, and checks that the empty-state text appears. Three of the
 * model's flows are collected as Compose state so the screen recomposes when they change, while
 * the settings and the selected date are read once as plain values.
 */
package com.mivilio.android.ui.sheets

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.ui.asset.AssetScreen
import com.mivilio.android.ui.asset.AssetsViewModel
import com.mivilio.android.ui.shared.SharedState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** Job 10: the asset sheet fed by AssetsViewModel, for an organisation without assets. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssetSheetTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Sets the rule's content, so it is called once per test.
     */
    private fun show(model: AssetsViewModel) = rule.setContent {
        val state by model.assetListState.collectAsState()
        val query by model.searchQuery.collectAsState()
        val grouping by model.sharedState.assetGrouping.collectAsState()
        TpTheme {
            // Settings and the selected date are passed as current values, so later changes to
            // them do not recompose the screen.
            AssetScreen(
                state, model.sharedState.settings.value, model.tickFlow, model.sharedState.selectedDate.value,
                query, grouping, model::onSearchQueryChanged, model::onAssetFilterChanged, hideSheet = {}
            )
        }
    }

    @Test
    fun anOrganisationWithoutAssetsShowsTheEmptyState() {
        // Nothing here gives the shared state any assets, so the sheet should settle on "No
        // assets" within 5 seconds.
        show(AssetsViewModel(SharedState(null)))
        rule.waitUntil(5_000) { rule.onAllNodesWithText("No assets").fetchSemanticsNodes().isNotEmpty() }
    }
}
