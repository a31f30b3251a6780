/*
 * Registers a nested navigation graph under the route "map", starting at "home", with three
 * full-screen composable destinations and seven bottom sheet destinations drawn in sheetState. The
 * class is itself a function over NavGraphBuilder, so a NavHost builder can apply it directly. The
 * controller, offline flag, scope and sheet state given to the constructor are captured and handed
 * to each destination's content. Sheets close by launching sheetState.hide() in the captured
 * scope.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.mivilio.android.ui.beacon.BeaconRoute
import com.mivilio.android.ui.messaging.MessagingRoute
import com.mivilio.android.ui.reports.ReportsRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the nested "map" graph: the full-screen destinations and the
 * bottom sheet destinations shown in [sheetState].
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
internal class MapNavGraph(
    private val navController: NavHostController,
    private val isOffline: Boolean,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (NavGraphBuilder) -> Unit {
    /**
     * Every destination lambda below reads the constructor values, so a changed isOffline takes
     * effect only when a new instance is applied to the builder.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Navigating to "map" lands on "home". Routes inside are matched by their exact strings,
        // so callers must use these literals; NavigateToMapOverview, for example, builds
        // "map_overview".
        navGraphBuilder.navigation(startDestination = "home", route = "map") {
            // Besides in-app navigation, home is also reached from the https link to /map.
            composable(
                route = "home",
                deepLinks = listOf(navDeepLink { uriPattern = "https://cloud.example/map" })
            ) { MissionOrganisationComposable(navController, isOffline)(this, it) }
            composable(route = "map_overview") {
                MissionComposable(navController, isOffline)(this, it)
            }
            composable(route = "organization") {
                OrganisationDestination(navController)(this, it)
            }
            // Sheet content receives the sheet's ColumnScope as this plus the back stack entry,
            // which is the parameter shape of OrganisationSheet.invoke.
            bottomSheet(route = "asset") {
                AssetBottomSheet(navController, scope, sheetState)(this, it)
            }
            // openByDefault is a required Int path segment, so a route such as setting/0 must
            // carry a number; SettingBottomSheet reads it back with getInt.
            bottomSheet(
                route = "setting/{openByDefault}",
                arguments = listOf(
                    navArgument(name = "openByDefault") { type = NavType.IntType }
                )
            ) { SettingBottomSheet(this, it, navController, scope, sheetState, isOffline) }
            bottomSheet(route = "organization_sheet") {
                OrganisationSheet(navController, scope, sheetState).invoke(this, it)
            }
            // Messaging's assetId is a string; reports' is a Long (ArgumentTypeSetup).
            bottomSheet(
                route = "messaging/{assetId}",
                arguments = listOf(
                    navArgument(
                        name = "assetId",
                        builder = MessagingAssetIdArgument
                    )
                ),
            ) {
                // hide() suspends, so it is launched in the captured scope instead of being called
                // from this non-suspending callback.
                MessagingRoute(true, hideSheet = {
                    scope.launch {
                        sheetState.hide()
                    }
                })
            }
            bottomSheet(
                route = "reports/{assetId}",
                arguments = listOf(
                    navArgument(name = "assetId", builder = ArgumentTypeSetup)
                ),
                deepLinks = listOf(
                    navDeepLink { uriPattern = "https://cloud.example/reports/{assetId}" },
                    // the distress notification's tap (background/Notification.kt)
                    navDeepLink { uriPattern = "mivilio://reports/{assetId}/{deviceId}" },
                )
            ) { backStackEntry ->
                fun onSheetHide() {
                    scope.launch {
                        sheetState.hide()
                    }
                }

                // Bundle.getLong returns 0 for a missing key, and a null Bundle gives null. Both
                // cases, and any negative id, fail the check below, so the sheet stays empty. For
                // example, reports/42 renders ReportsRoute(42, ...), while reports/0 renders
                // nothing.
                val assetId = backStackEntry.arguments?.getLong("assetId")
                // Only open reports for a valid asset id
                if (assetId != null && assetId > 0L) {
                    // ::onSheetHide passes the local function as the hide callback, the same
                    // launch-and-hide behaviour the other sheets pass as lambdas.
                    ReportsRoute(assetId, ::onSheetHide)
                }
            }
            bottomSheet(route = "beacon") {
                BeaconRoute(hideSheet = {
                    scope.launch {
                        sheetState.hide()
                    }
                })
            }
            bottomSheet(route = "master_search") {
            }
        }
    }
}
