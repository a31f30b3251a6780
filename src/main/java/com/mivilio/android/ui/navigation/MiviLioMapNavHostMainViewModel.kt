/*
 * Turns the shared bottom-sheet state flow into show or hide calls on a bottom-sheet manager held
 * in Compose state. The init block collects the flow for the ViewModel's lifetime and maps each
 * state to a sheet content, or to hiding. Dismissing writes DEFAULT back to the shared state, and
 * the collector then turns that into a hide.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MiviLioMapNavHostMainViewModel @Inject constructor(
    private val bottomSheetState: BottomSheetSharedState,
) : ViewModel() {
    /**
     * Nothing here assigns it, and while it is null every show and hide call does nothing.
     */
    val bottomSheetManager: MutableState<BottomSheetManager?> = mutableStateOf(null)

    init {
        viewModelScope.launch {
            bottomSheetState.showBottomSheetWith.collect { bottomSheetStates ->
                when (bottomSheetStates) {
                    BottomSheetStates.DEFAULT -> hideBottomSheet()
                    BottomSheetStates.REVOKE_SEAT -> showBottomSheet(BottomSheetContent.BeaconSeatRevoked)
                    BottomSheetStates.DEVICE_TRANSFERRED -> showBottomSheet(BottomSheetContent.BeaconTransferredDevice)
                    BottomSheetStates.PERMISSION_BACKGROUND_LOCATION -> showBottomSheet(BottomSheetContent.PermissionBackgroundLocation)
                    BottomSheetStates.PERMISSION_BACKGROUND_LOCATION_SKIP -> showBottomSheet(BottomSheetContent.PermissionLocationSkip)
                    else -> hideBottomSheet()
                }
            }
        }
    }

    private fun hideBottomSheet() {
        viewModelScope.launch {
            bottomSheetManager.value?.hideBottomSheet()
        }
    }

    private fun showBottomSheet(content: BottomSheetContent) {
        viewModelScope.launch {
            bottomSheetManager.value?.showBottomSheet(content)
        }
    }

    /**
     * Hides through the shared state instead of calling hideBottomSheet directly, so the collector
     * in init stays the only place that drives the sheet.
     */
    fun onDismissBottomSheet() {
        bottomSheetState.setBottomSheetState(BottomSheetStates.DEFAULT)
    }
}
