/*
 * Shows the map navigation graph inside a modal bottom sheet layout, so that destinations declared
 * as sheets open in a sheet driven by one shared state. That state is wrapped by a remembered
 * BottomSheetNavigator, which backs the NavController; MapNavGraph builds the routes, starting at
 * "map".
 */
package com.mivilio.android.ui.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun MiviLioMapNavHost(
    isOffline: Boolean,
) {
    val scope = rememberCoroutineScope()
    // The sheet can only be hidden or fully expanded: skipHalfExpanded removes the middle stop,
    // and confirmValueChange also rejects any move to HalfExpanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )
    // remember keeps one navigator across recompositions, so it stays bound to this sheet state.
    val navigator = remember { BottomSheetNavigator(sheetState) }
    val navController = rememberNavController(navigator)

    ModalBottomSheetLayout(bottomSheetNavigator = navigator) {
        NavHost(
            navController = navController,
            startDestination = "map",
            builder = MapNavGraph(navController, isOffline, scope, sheetState),
        )
    }
}
