/*
 * Shows the asset list as a bottom-sheet destination and connects its callbacks to state held in a
 * SharedViewModel. If the destination sits in a nested graph, the view model comes from the parent
 * graph's back stack entry, so other destinations in that graph share the same instance. Otherwise
 * it is scoped to this entry. Picking an asset stores its id, asks the map to move to it, and then
 * hides the sheet.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivilio.android.data.mapper.toPoint
import com.mivilio.android.ui.asset.AssetRoute
import com.mivilio.android.ui.shared.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AssetBottomSheet(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(
        bottomSheet: ColumnScope,
        it: NavBackStackEntry
    ) {
        val parentRoute = it.destination.parent?.route
        val viewModel : SharedViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            // Scope the view model to the parent graph's back stack entry so it is shared
            val parentEntry = remember(it) {
                // Keying remember on the entry avoids a new lookup on every recomposition.
                // getBackStackEntry throws if the parent route is not on the back stack.
                navController.getBackStackEntry(parentRoute)
            }
            hiltViewModel(parentEntry)
        }
        val selectedOrganisation by viewModel.sharedState.selectedOrg.collectAsStateWithLifecycle()
        val settings by viewModel.sharedState.settings.collectAsStateWithLifecycle()
        AssetRoute(
            onAssetSelect = { asset ->
                scope.launch {
                    // The steps run in order inside one coroutine, so the id and the map move are
                    // sent before hide() suspends for the sheet animation.
                    viewModel.sharedState.selectedAssetId.value = asset.assetId
                    viewModel.sharedState.moveMapTo
                        .emit(asset.latestReport?.toPoint())
                    sheetState.hide()
                }
            },
            selectedOrg = selectedOrganisation,
            settings = settings,
            hideSheet = {
                scope.launch {
                    sheetState.hide()
                }
            }
        )
    }

}
