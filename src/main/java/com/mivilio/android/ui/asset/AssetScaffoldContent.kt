/*
 * Renders the asset sheet body: an empty-state placeholder, or a column with a search bar, a sort
 * button and the grouped asset list. The class holds no state of its own. Invoking it inside
 * composition emits the UI from the values and callbacks given to the constructor. Search edits go
 * through a remembered handler to onSearchQueryChanged. The sort button sets the shared
 * showSortingDialogState to true. The groups, expanded flags, settings, tick flow and isToday pass
 * unchanged to AssetsLazyColumn.
 */
package com.mivilio.android.ui.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.EmptyScreenState
import com.mivilio.android.designsystem.component.SearchBar
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.AssetGrouped
import com.mivilio.android.utils.model.SettingData
import kotlinx.coroutines.flow.Flow

internal class AssetScaffoldContent(
    private val isEmpty: Boolean,
    private val filteredAssetGroups: List<AssetGrouped>,
    private val expanded: SnapshotStateList<Boolean>,
    private val onAssetSelect: (Asset) -> Unit,
    private val settings: SettingData,
    private val tickFlow: Flow<Unit>?,
    private val isToday: Boolean,
    private val searchQuery: String,
    private val onSearchQueryChanged: (String) -> Unit,
    private val showSortingDialogState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Only isEmpty picks the branch, not filteredAssetGroups. An empty filtered list with
        // isEmpty false still shows the search row and sort button rather than the placeholder, so
        // clearing a search that matches nothing stays possible.
        if (isEmpty) {
            EmptyScreenState(
                drawable = R.drawable.no_asset,
                stringMessage = R.string.assets_empty_error,
                stringDescription = R.string.assets_empty_description
            )
        } else {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Keyed on the callback instance, so a new handler is built only when a
                    // different onSearchQueryChanged arrives. This keeps onValueChange the same
                    // object across recompositions.
                    val searchHandler = remember(onSearchQueryChanged) {
                        AssetScaffoldSearchQueryHandler(onSearchQueryChanged)
                    }
                    // weight(1f) gives the search bar all the row width the sort button does not
                    // take.
                    SearchBar(
                        value = searchQuery,
                        onValueChange = searchHandler,
                        modifier = Modifier.height(60.dp).weight(1f),
                        placeholder = stringResource(R.string.search)
                    )
                    val sortButtonModifier = Modifier.padding(start = 10.dp)
                    val sortIcon = MiviLioIcons.Sort
                    // Keyed on the state object itself. A caller that swaps in a new MutableState
                    // gets a handler that writes to the new one, not the old one.
                    val sortingOpenHandler = remember(showSortingDialogState) {
                        AssetScaffoldOpenSortingAction(showSortingDialogState)
                    }
                    MiviLioIconButton(
                        icon = sortIcon,
                        modifier = sortButtonModifier,
                        contentDescription = "Filter assets",
                        onClick = sortingOpenHandler
                    )
                }
                // The same expanded list the caller owns is passed down, so flag changes made
                // there are visible to the caller too.
                AssetsLazyColumn(
                    assetGroups = filteredAssetGroups,
                    expanded = expanded,
                    onAssetSelect = onAssetSelect,
                    settings = settings,
                    tickFlow = tickFlow,
                    isToday = isToday
                )
            }
        }
    }
}
