/*
 * Connects BeaconScreenViewModel to BeaconPermissionStateHandler by collecting the sheet state,
 * loading flag and org name, and turning the two dialog buttons into view model calls chosen by
 * the current sheet state.
 */
package com.mivilio.android.ui.beacon.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivilio.android.ui.beacon.BeaconScreenViewModel
import com.mivilio.android.ui.navigation.BottomSheetStates

@Composable
fun BeaconPermissionStateScreen(
    viewModel: BeaconScreenViewModel = hiltViewModel()
) {
    // DEFAULT is used until the flow first emits.
    val bottomSheetState by viewModel.bottomSheetStates.collectAsStateWithLifecycle(initialValue = BottomSheetStates.DEFAULT)
    val isLoading by viewModel.loading.collectAsStateWithLifecycle()
    val orgName by viewModel.selectedOrg.collectAsStateWithLifecycle()

    // On dismiss, REVOKE_SEAT resets the state to DEFAULT, and DEVICE_TRANSFERRED cancels
    // tracking.
    val onDismissBtn = {
        when(bottomSheetState) {
            BottomSheetStates.REVOKE_SEAT -> viewModel.setBeaconPermissionState(BottomSheetStates.DEFAULT)
            BottomSheetStates.DEVICE_TRANSFERRED -> viewModel.cancelTracking()
            else -> {}
        }
    }

    // On accept, REVOKE_SEAT reuses the dismiss path, and every state other than the two does
    // nothing.
    val onAcceptBtn = {
        when(bottomSheetState) {
            BottomSheetStates.REVOKE_SEAT -> onDismissBtn()
            BottomSheetStates.DEVICE_TRANSFERRED -> viewModel.startTracking(true)
            else -> {}
        }
    }

    BeaconPermissionStateHandler(
        bottomSheetStates = bottomSheetState,
        orgName = orgName,
        onDismissDialog = onDismissBtn,
        onAcceptDialog = onAcceptBtn,
        isLoading = isLoading
    )
}
