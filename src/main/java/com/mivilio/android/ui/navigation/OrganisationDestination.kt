/*
 * Composable destination for the organisation screen. It ignores both the animation scope and the
 * back stack entry, and only passes OrganisationRoute a MapOverviewNavigation built from the
 * stored controller.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivilio.android.ui.organisation.OrganisationRoute

class OrganisationDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        it: NavBackStackEntry
    ) {
        OrganisationRoute(MapOverviewNavigation(navController))
    }

}
