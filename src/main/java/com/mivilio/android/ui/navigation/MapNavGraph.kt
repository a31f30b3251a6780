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
import kotlinx.coroutines.CoroutineScope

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
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // "map" is the parent route SettingBottomSheet uses to share its SharedViewModel.
        // Navigation starts at "home".
        navGraphBuilder.navigation(startDestination = "home", route = "map") {
            composable(route = "home", deepLinks = listOf(navDeepLink { })) {
            }
            composable(route = "map_overview") {
            }
            composable(route = "organization") {
            }
            bottomSheet(route = "asset") {
            }
            // openByDefault is IntType, so the route needs an integer segment, e.g. "setting/0".
            bottomSheet(
                route = "setting/{openByDefault}",
                arguments = listOf(
                    navArgument(name = "openByDefault") { type = NavType.IntType }
                )
            ) { SettingBottomSheet(this, it, navController, scope, sheetState, isOffline) }
            // All sheets share one sheetState, so hiding from any sheet hides whichever sheet is
            // shown.
            bottomSheet(route = "organization_sheet") {
                OrganisationSheet(navController, scope, sheetState).invoke(this, it)
            }
            // This uses the shared builder, while reports declares the same string type inline.
            bottomSheet(
                route = "messaging/{assetId}",
                arguments = listOf(
                    navArgument(
                        name = "assetId",
                        builder = MessagingAssetIdArgument
                    )
                ),
            ) {
            }
            bottomSheet(
                route = "reports/{assetId}",
                arguments = listOf(
                    navArgument(name = "assetId") { type = NavType.StringType }
                ),
                deepLinks = listOf(navDeepLink { })
            ) {
            }
            bottomSheet(route = "beacon") {
            }
            bottomSheet(route = "master_search") {
            }
        }
    }
}
