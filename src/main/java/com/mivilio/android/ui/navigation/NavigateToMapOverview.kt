package com.mivilio.android.ui.navigation

import androidx.navigation.NavHostController

/**
 * Navigates to the map overview destination.
 */
internal class NavigateToMapOverview(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Each call pushes a new entry; no popUpTo or singleTop is set.
        navController.navigate(route = "map_overview")
    }
}
