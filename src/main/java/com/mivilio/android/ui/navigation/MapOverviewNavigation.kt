/*
 * Function object that navigates the given controller to the "map_overview" route when invoked.
 */
package com.mivilio.android.ui.navigation

import androidx.navigation.NavHostController

internal class MapOverviewNavigation(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate("map_overview")
    }
}
