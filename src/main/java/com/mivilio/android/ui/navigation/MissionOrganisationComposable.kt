/*
 * Composable destination body that shows either the organisation picker or the mission screen,
 * using a SharedViewModel taken from the parent navigation graph's entry when one exists. The
 * choice rests on two sources: the repository's selected organisation, read directly during
 * composition, and the shared state's selectedOrg flow, collected with lifecycle awareness. Once
 * the picker reports a choice, it navigates to the map overview and clears the home entry from the
 * back stack.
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
import com.mivilio.android.ui.organisation.OrganisationRoute
import com.mivilio.android.ui.shared.SharedViewModel

internal class MissionOrganisationComposable(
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
            val parentEntry = remember(entry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel<SharedViewModel>(parentEntry)
        }

        val organisation = sharedViewModel.organisationRepository.getSelectedOrg()

        val selectedOrganisation = sharedViewModel.sharedState.selectedOrg.collectAsStateWithLifecycle()
        val isUserCode = sharedViewModel.isUserCode.collectAsStateWithLifecycle()


        // The picker appears only when neither source has a selection; for example, an unselected
        // repository organisation with a non-null selectedOrg still shows MissionView.
        if(!organisation.selected && selectedOrganisation.value == null)
        {
            OrganisationRoute(onNavigateMapOverview = {
                navController.navigate("map_overview") {
                    // Removes home and every entry above it from the back stack, saving their
                    // state, while restoreState brings back any state saved earlier for this
                    // route.
                    popUpTo("home") {
                        saveState = true
                        inclusive = true
                    }
                    restoreState = true
                    // Reuses an existing map_overview entry at the top instead of stacking a
                    // second copy.
                    launchSingleTop = true
                }
            })
        }
        else
        {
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
}
