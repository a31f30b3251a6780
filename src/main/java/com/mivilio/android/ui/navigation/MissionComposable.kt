/*
 * Composable destination body that resolves a SharedViewModel, reads its user-code flag and
 * renders MissionView with navigation callbacks wired to the controller. When the destination sits
 * in a nested graph, the view model comes from the parent graph's back stack entry, so
 * destinations in that graph share one instance; otherwise it is scoped to this entry. The report
 * and messaging routes read the selected asset id when the callback runs, not when the screen is
 * composed.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivilio.android.ui.map.MissionView
import com.mivilio.android.ui.shared.SharedViewModel

internal class MissionComposable(
    private val navController: NavHostController,
    private val isOffline: Boolean
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ){
                    // The view model is scoped to the parent navigation graph when there is one
                    val parentRoute = entry.destination.parent?.route
                    val sharedViewModel: SharedViewModel = if (parentRoute == null) {
                        hiltViewModel<SharedViewModel>()
                    } else {
                        // Keying remember on entry avoids repeating the back stack lookup on every
                        // recomposition; getBackStackEntry throws if the parent route is not on
                        // the back stack.
                        val parentEntry = remember(entry) { navController.getBackStackEntry(parentRoute) }
                        hiltViewModel<SharedViewModel>(parentEntry)
                    }

                    // Collection pauses while the lifecycle is below STARTED, and reading its
                    // value below makes MissionView recompose when the flag changes.
                    val isUserCode = sharedViewModel.isUserCode.collectAsStateWithLifecycle()


                    MissionView(
                        onNavigateAssets = {navController.navigate("asset")},
                        onNavigateBeacon = {navController.navigate("beacon")},
                        onNavigateSettings = {navController.navigate("setting/$it")},
                        onNavigateReports = {
                            navController.navigate("reports/${sharedViewModel.sharedState.selectedAssetId.value}")
                        },
                        onNavigateMessaging = {
                            navController.navigate("messaging/${sharedViewModel.sharedState.selectedAssetId.value}")
                        },
                        onServiceStart =  sharedViewModel::persistSettingChange,
                        isOffline = isOffline,
                        isUserCode = isUserCode.value
                    )
                }
}
