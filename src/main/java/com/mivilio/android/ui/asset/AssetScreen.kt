/*
 * Shows an organisation's assets as collapsible groups. AssetScreen turns each AssetFeedUiState
 * into one AssetScaffold call: Loading and Testing show the loader, and Success passes the grouped
 * assets, the today flag and the callbacks. AssetScaffold filters each group's items by the search
 * query. It also holds the sorting-dialog flag and one expanded flag per group, and passes them to
 * AssetScaffoldContent. AssetsLazyColumn reads those flags by group index to decide whose items
 * are listed, and resets them when the number of groups changes. The same expanded list also goes
 * to each AssetGroupHeader along with its index.
 */
package com.mivilio.android.ui.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import com.mivilio.android.designsystem.component.toDp
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.AssetGrouped
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.util.AssetGrouping
import com.mivilio.android.domain.util.OrderType
import com.mivilio.android.ui.shared.AssetFeedUiState
import com.mivilio.android.ui.shared.isToday
import com.mivilio.android.utils.model.Dummy
import com.mivilio.android.utils.model.SettingData
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

@Composable
private fun AssetScaffold(
    searchQuery: String = "",
    assetGrouping: AssetGrouping = AssetGrouping.Activity(OrderType.Activity),
    onSearchQueryChanged: (String) -> Unit = {},
    onFilterQueryChanged: (AssetGrouping) -> Unit = {},
    assets: List<AssetGrouped> = emptyList(),
    isLoader: Boolean = false,
    isEmpty: Boolean = false,
    onAssetSelect: (Asset) -> Unit = {},
    selectedOrg: Organisation? = null,
    settings: SettingData,
    tickFlow: Flow<Unit>? = null,
    isToday: Boolean = true,
    hideSheet: () -> Unit
) {
    // One flag per group, all true, so every group starts expanded. The list is built once from
    // the first assets size and is not rebuilt here when assets changes; AssetsLazyColumn corrects
    // its length.
    val expanded = remember { mutableStateListOf(*Array(assets.size) { true }) }

    // Recomputed only when the query or the assets change. A group whose items are all filtered
    // out is kept, so group indexes still line up with expanded. For example, the query "lift"
    // keeps "Cargo Lift 3" and drops "Hangar Door", since the match is case-insensitive.
    val filteredAssetGroups = remember(searchQuery, assets) {
        assets.map { group ->
            group.copy(
                items = group.items.filter { asset ->
                    asset.name.contains(
                        searchQuery,
                        ignoreCase = true
                    )
                }
            )
        }
    }

    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    val showSortingDialog = rememberSaveable { mutableStateOf(false) }

    if (showSortingDialog.value) {
        // A chosen grouping is only forwarded to onFilterQueryChanged; this call does not clear
        // showSortingDialog, which only onDismiss does.
        AssetDialog(
            onDismiss = { showSortingDialog.value = false },
            assetGrouping = assetGrouping,
            onFilterQueryChanged = {
                onFilterQueryChanged(it)
            }
        )
    }

    // The scaffold takes 95% of the available width, and its transparent background leaves the
    // area outside the two surfaces see-through.
    Scaffold(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .background(color = Color.Transparent),
        topBar = {
            Surface(
                color = MaterialTheme.colorScheme.surface,
            ) {
                // AssetScaffoldTopBarContent returns a composable lambda, and the trailing ()
                // invokes it straight away; AssetScaffoldContent below is called the same way.
                AssetScaffoldTopBarContent(hideSheet, selectedOrg)()
            }
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier.padding(
                    innerPadding
                ),
                color = MaterialTheme.colorScheme.surface,
            ) {
                // The shimmer stands in for the list while the assets load
                if (isLoader) AssetShimmer() else AssetScaffoldContent(
                    isEmpty,
                    filteredAssetGroups,
                    expanded,
                    onAssetSelect,
                    settings,
                    tickFlow,
                    isToday,
                    searchQuery,
                    onSearchQueryChanged,
                    showSortingDialog
                )()
            }
        }
    )
}

@Composable
internal fun AssetScreen(
    assetUiState: AssetFeedUiState,
    settings: SettingData,
    tickFlow: Flow<Unit>,
    selectedDay: LocalDate,
    searchQuery: String = "",
    assetGrouping: AssetGrouping = AssetGrouping.Activity(OrderType.Activity),
    onSearchQueryChanged: (String) -> Unit = {},
    onFilterQueryChanged: (AssetGrouping) -> Unit = {},
    onAssetSelect: (Asset) -> Unit = {},
    selectedOrg: Organisation? = null,
    hideSheet: () -> Unit
) {
    // Any state not matched here falls to the else branch and draws nothing at all.
    when (assetUiState) {
        is AssetFeedUiState.Loading -> {
            AssetScaffold(
                isLoader = true,
                settings = settings,
                hideSheet = hideSheet
            )
        }

        is AssetFeedUiState.Testing -> {
            // Testing looks the same as Loading: a loader with no query, assets or callbacks
            // except hideSheet.
            AssetScaffold(
                isLoader = true,
                settings = settings,
                hideSheet = hideSheet
            )
        }

        is AssetFeedUiState.Success -> {
            val assets = assetUiState.assets
            // Tells each asset item whether the selected day is the current date, and is worked
            // out again on each Success recomposition.
            val today = selectedDay.isToday()

            AssetScaffold(
                searchQuery = searchQuery,
                assetGrouping = assetGrouping,
                onSearchQueryChanged = onSearchQueryChanged,
                onFilterQueryChanged = onFilterQueryChanged,
                assets = assets,
                // No group holds an asset: the organisation has none, so the empty state shows
                isEmpty = assets.all { it.items.isEmpty() },
                onAssetSelect = onAssetSelect,
                selectedOrg = selectedOrg,
                settings = settings,
                tickFlow = tickFlow,
                isToday = today,
                hideSheet = hideSheet
            )
        }

        else -> {}
    }
}

@Composable
internal fun AssetsLazyColumn(
    assetGroups: List<AssetGrouped> = emptyList(),
    expanded: MutableList<Boolean>,
    onAssetSelect: (Asset) -> Unit = {},
    settings: SettingData,
    tickFlow: Flow<Unit>?,
    isToday: Boolean = true
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Keyed on both sizes, so it runs again when either one changes. On a mismatch it refills
    // every flag with true, which re-expands all groups; going from 3 groups to 4, for example,
    // leaves four true flags.
    LaunchedEffect(assetGroups.size, expanded.size) {
        if (assetGroups.size != expanded.size) {
            expanded.clear()
            expanded.addAll(List(assetGroups.size) { true })
        }
    }

    // The bottom padding equals the navigation-bar inset converted to dp, so the last row can
    // scroll clear of the bar.
    LazyColumn(
        contentPadding = PaddingValues(
            bottom = toDp(density, WindowInsets.navigationBars.getBottom(density))
        )
    ) {
        assetGroups.forEachIndexed { index, group ->
            val isExpanded = expanded.getOrNull(index) ?: true

            // The header is always emitted, even for a group whose items are all filtered out or
            // collapsed.
            item {
                AssetGroupHeader(expanded, index, context, group, isExpanded)
            }

            // A collapsed group adds no item rows, only its header.
            val visibleItems = if (isExpanded) group.items else emptyList()
            // Items are keyed by assetId, so an id must not repeat anywhere in the column, across
            // all groups.
            items(visibleItems, key = { asset -> asset.assetId }) { asset ->
                AssetItem(
                    asset = asset,
                    onAssetSelect = onAssetSelect,
                    settings = settings,
                    tickFlow = tickFlow,
                    isToday = isToday
                )
            }
        }
    }
}

/**
 * Shows the filled list using the theme.
 */
@Preview
@Composable
fun AssetScaffoldPreview() {
    TpTheme {
        AssetScaffoldPreviewContent()
    }
}

/**
 * Shows the shimmer in place of the list.
 */
@Preview
@Composable
fun AssetScaffoldLoadingPreview() {
    TpTheme {
        AssetScaffoldLoadingPreviewContent()
    }
}

/**
 * Three groups: a long name, an empty list, and a second asset copied with id 2 so the two entries
 * don't share an id.
 */
@Composable
private fun AssetScaffoldPreviewContent() {
    val dummy = Dummy
    AssetScaffold(
        assets = listOf(
            AssetGrouped("Test Group (Example Aviation Co and more text)", listOf(dummy.dummyAsset)),
            AssetGrouped("empty group", emptyList()),
            AssetGrouped("Test Group 2 (less long name)", listOf(dummy.dummyAsset.copy(assetId = 2L))),
        ),
        selectedOrg = Organisation(0, "testorg", "Test Org", true, 0),
        settings = dummy.dummySetting,
    ) {}
}

// Loading state
@Composable
private fun AssetScaffoldLoadingPreviewContent() {
    // The trailing {} is the hideSheet callback, which the preview leaves empty.
    AssetScaffold(
        isLoader = true,
        settings = Dummy.dummySetting,
    ) {}
}
