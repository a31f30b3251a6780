/*
 * Scopes a Hilt ViewModel to the enclosing nested graph's back stack entry, so every destination
 * inside that graph gets the same instance.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// share ViewModel between two composables
@Composable
internal inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(
    navController: NavController
): T {
    // Without a parent route, this falls back to a ViewModel scoped to this entry alone.
    val navGraphRoute = destination.parent?.route ?: return hiltViewModel()
    val parentEntry = remember(this) {
        navController.getBackStackEntry(navGraphRoute)
    }
    return hiltViewModel(parentEntry)
}
