/*
 * Renders the organization_sheet destination by calling OrganisationRoute with three arguments: a
 * map-overview navigation callback, true, and a callback that hides the sheet in scope. The
 * constructor values come from MapNavGraph, which invokes this with the sheet's scope and entry.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivilio.android.ui.organisation.OrganisationRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the `organization_sheet` bottom sheet destination.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class OrganisationSheet(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    fun invoke(bottomSheet: ColumnScope, it: NavBackStackEntry) {
        // ShowSheetOnRequest launches sheetState.hide() in scope when invoked.
        OrganisationRoute(
            NavigateToMapOverview(navController),
            true,
            ShowSheetOnRequest(scope, sheetState)
        )
    }
}
