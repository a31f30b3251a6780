/*
 * Renders the settings sheet by resolving a SharedViewModel and collecting its flows as
 * lifecycle-aware Compose state. It then passes that state and handler objects into SettingRoute.
 * The helpers below hide the sheet in a coroutine, persist one setting through the model, and log
 * out after launching the hide.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivilio.android.ui.setting.SettingRoute
import com.mivilio.android.ui.shared.SharedViewModel
import com.mivilio.android.utils.common.SettingOpenByDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the setting bottom sheet. The [SharedViewModel] is scoped to the
 * parent graph's back stack entry when the destination has a parent route.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SettingBottomSheet(
    bottomSheet: ColumnScope,
    it: NavBackStackEntry,
    navController: NavHostController,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    isOffline: Boolean,
) {
    // Inside MapNavGraph the parent is the "map" graph, so the model is scoped to that graph's
    // back stack entry and shared by its destinations. With no parent route, it falls back to the
    // default owner. getBackStackEntry throws if the route is not on the back stack.
    val route = it.destination.parent?.route
    val model = if (route == null) {
        hiltViewModel<SharedViewModel>()
    } else {
        // remember(it) does the lookup once per back stack entry rather than on every
        // recomposition.
        val storeOwner: NavBackStackEntry = remember(it) { navController.getBackStackEntry(route) }
        hiltViewModel<SharedViewModel>(storeOwner)
    }
    val org by model.sharedState.selectedOrg.collectAsStateWithLifecycle()
    val settingOptions: Map<String, String> by model.settingOptions.collectAsStateWithLifecycle()
    // Null arguments fall back to the MAP code; otherwise the route's required path segment
    // supplies the value.
    val openByDefaultScreen =
        it.arguments?.getInt("openByDefault") ?: SettingOpenByDefault.MAP.code
    // Offline is folded into the same flag, so SettingRoute gets true whenever either holds. It is
    // read on composition, not collected as a flow.
    val isBeaconTrackingInProgress = model.isBeaconTrackingInProgress() || isOffline
    val isUserCode by model.isUserCode.collectAsStateWithLifecycle()

    SettingRoute(
        SheetHideHandler(scope, sheetState),
        SettingChangeHandler(model),
        org,
        LogoutHandler(model, scope, sheetState),
        settingOptions,
        openByDefaultScreen,
        isBeaconTrackingInProgress,
        isUserCode,
        model.setBottomSheetState,
        SheetHideHandler(scope, sheetState),
    )
}

/**
 * Returns at once; the hide runs later in scope.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun onSheetHide(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch {
        sheetState.hide()
    }
}

/**
 * Forwards one key/value pair to the model, so callers need only the model, the key and the value.
 */
internal fun onSettingChange(model: SharedViewModel, key: String, value: String) {
    model.persistSettingChange(key, value)
}

// Hiding is launched, logout does not wait for it to finish.
internal fun onLogoutCall(model: SharedViewModel, scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    onSheetHide(scope, sheetState)
    model.callLogout()
}
