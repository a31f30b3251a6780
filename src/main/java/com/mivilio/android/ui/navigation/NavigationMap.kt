package com.mivilio.android.ui.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.mivilio.android.designsystem.component.ModalBottomSheet
import com.mivilio.android.ui.beacon.BeaconRoute
import com.mivilio.android.ui.map.MapRoute
import com.mivilio.android.ui.messaging.MessagingRoute
import com.mivilio.android.ui.reports.ReportsRoute
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun MiviLioMapNavHost(
    isOffline: Boolean,
) {
    // hide() suspends, so each sheet launches it in this composition-bound scope.
    val scope = rememberCoroutineScope()
    // The sheet only moves between Hidden and Expanded. Half-expanded is both skipped and rejected
    // as a target value, so a drag cannot leave it half-open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )
    // Remembered so recomposition keeps one navigator bound to this sheet state.
    val navigator = remember { BottomSheetNavigator(sheetState) }
    val navController = rememberNavController(navigator)

    ModalBottomSheet(navigator = navigator) {
        NavHost(
            navController = navController,
            startDestination = "map",
        ) {
            composable(
                route = "map",
                deepLinks = listOf(navDeepLink { uriPattern = "https://cloud.example/map" }),
            ) {
                MapRoute(
                    isOffline = isOffline,
                    onNavigate = { route ->
                        navController.navigate(route) {
                            // Any entry already on the back stack for this route is popped, itself
                            // included, before the new one is pushed, so repeated navigation does
                            // not stack copies.
                            popUpTo(route) { inclusive = true }
                        }
                    },
                )
            }
            bottomSheet(route = "messaging") {
                MessagingRoute(true, onSheetHide = {
                    scope.launch {
                        sheetState.hide()
                    }
                })
            }
            bottomSheet(
                route = "reports/{assetId}",
                deepLinks = listOf(navDeepLink { uriPattern = "https://cloud.example/reports/{assetId}" }),
                arguments = listOf(navArgument("assetId") { type = NavType.LongType }),
            ) { backStackEntry ->
                fun onSheetHide() {
                    scope.launch {
                        sheetState.hide()
                    }
                }

                // Bundle.getLong returns 0 for an absent key, so the check below also drops a
                // missing id. For a null, zero or negative id the sheet renders nothing.
                val assetId = backStackEntry.arguments?.getLong("assetId")
                // Only open reports for a valid asset id
                if (assetId != null && assetId > 0L) {
                    ReportsRoute(assetId, ::onSheetHide)
                }
            }
            bottomSheet(route = "beacon") {
                BeaconRoute(onSheetHide = {
                    scope.launch {
                        sheetState.hide()
                    }
                })
            }
        }
    }
}
