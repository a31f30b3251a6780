/*
 * Connects the asset screen to AssetsViewModel: the route collects the view model's list state,
 * search query and shared grouping and date as lifecycle-aware state, then passes them with the
 * tick flow and callbacks into AssetScreen, whose search and filter input flows back to the view
 * model.
 */
package com.mivilio.android.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel

import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.util.AssetGrouping
import com.mivilio.android.ui.shared.AssetFeedUiState
import com.mivilio.android.utils.model.SettingData

import java.time.LocalDate

/**
 * The default view model comes from hiltViewModel(), scoped to the nearest ViewModelStoreOwner;
 * callers can pass their own instance instead.
 */
@Composable
fun AssetRoute(
    onAssetSelect: (Asset) -> Unit = {},
    selectedOrg: Organisation? = null,
    settings: SettingData,
    hideSheet: () -> Unit,
    viewModel: AssetsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
    // this route.
    val assetListState: AssetFeedUiState by viewModel.assetListState.collectAsStateWithLifecycle()
    val searchQuery : String by viewModel.searchQuery.collectAsStateWithLifecycle()
    val assetGrouping: AssetGrouping by viewModel.sharedState.assetGrouping.collectAsStateWithLifecycle()
    val selectedDate: LocalDate by viewModel.sharedState.selectedDate.collectAsStateWithLifecycle()

    // Arguments are positional, so their order must match AssetScreen's parameters.
    AssetScreen(
        assetListState,
        settings,
        viewModel.tickFlow,
        selectedDate,
        searchQuery,
        assetGrouping,
        { viewModel.onSearchQueryChanged(it) },
        { viewModel.onAssetFilterChanged(it) },
        onAssetSelect,
        selectedOrg,
        hideSheet
    )
}
