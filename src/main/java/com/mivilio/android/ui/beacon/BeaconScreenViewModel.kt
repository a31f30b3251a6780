/*
 * Screen state for the beacon feature: it mirrors a shared beacon state holder and adds its own
 * loading, report-count, last-sync and organisation flows. The init block reads the selected
 * organisation, starts three long-running observers of beacon data, and clears tracking and
 * distress if location permission is missing. startTracking registers the device and either
 * restores the last chosen mode or shows the device-transferred sheet. The other public methods
 * write straight into the shared state or the bottom-sheet state, so any other holder of those
 * objects sees the change.
 */
package com.mivilio.android.ui.beacon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.data.util.NetworkMonitor
import com.mivilio.android.designsystem.component.backgroundLocationPermissions
import com.mivilio.android.designsystem.component.locationPermissions
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.domain.use_case.BeaconUseCases
import com.mivilio.android.domain.use_case.GetSelectedOrganisation
import com.mivilio.android.ui.navigation.BottomSheetSharedState
import com.mivilio.android.ui.navigation.BottomSheetStates
import com.mivilio.android.utils.common.checkPermissions
import com.mivilio.android.utils.common.getTimeOrDateTime
import com.mivilio.android.background.BeaconLastAction
import com.mivilio.android.utils.Resource
import android.content.Context
import android.os.Build
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class BeaconScreenViewModel @Inject constructor(
    val beaconSharedState: BeaconSharedState,
    private val bottomSheetState: BottomSheetSharedState,
    private val beaconUseCases: BeaconUseCases,
    val sharedPreferenceRepository: SharedPreferenceRepository,
    val networkMonitor: NetworkMonitor,
    private val getSelectedOrganisation: GetSelectedOrganisation,
    @ApplicationContext private val context: Context
) : ViewModel() {
    val showAllowInvalidDialog = beaconSharedState.couldNotLocate.asStateFlow()
    /**
     * Only false values wait one second before reaching the collector, so the locating indicator
     * lingers briefly after locating ends while a switch to true shows at once; the result is a
     * plain Flow, not a StateFlow.
     */
    val isLocating = beaconSharedState.isLocating.asStateFlow().onEach {
        if (!it) delay(1.seconds)
    }
    /**
     * These fields re-expose the shared holder's flows and setters, so writes here change the same
     * state other holders of BeaconSharedState read.
     */
    val isTracking = beaconSharedState.isTracking
    val isDistress = beaconSharedState.isDistress
    val hasSeat = beaconSharedState.hasSeat
    val setIsTracking = beaconSharedState::setIsTracking
    val setIsDistress = beaconSharedState::setIsDistress
    val setHasSeat = beaconSharedState::setHasSeat
    val setLastAction = beaconSharedState::setLastAction
    val isCheckIn = beaconSharedState.canCheckIn
    val countdown = beaconSharedState.countdown
    val lastAction = beaconSharedState.lastAction

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _reportCount = MutableStateFlow(0)
    val reportCount: StateFlow<Int> = _reportCount

    private val _lastSync = MutableStateFlow("")
    val lastSync: StateFlow<String> = _lastSync

    private val _selectedOrg = MutableStateFlow("")
    val selectedOrg: StateFlow<String> = _selectedOrg

    val bottomSheetStates = bottomSheetState.showBottomSheetWith
    val setBottomSheetState = bottomSheetState::setBottomSheetState

    /**
     * The organisation name is read first, before any observer starts; the three observers then
     * run as separate children so each collection can suspend without blocking the others.
     */
    init {
        viewModelScope.launch {
            refreshSelectedOrg()
            launch { observeReportCount() }
            launch { observeLastReportSent() }
            launch { checkBeaconHasSeat() }
            checkIfLocationPermissionDeniedInMiddle()
        }
    }

    private fun refreshSelectedOrg() {
        val selectedOrg: Organisation = getSelectedOrganisation.repository.organisations().getSelectedOrg()
        _selectedOrg.value = selectedOrg.name
    }

    private suspend fun checkBeaconHasSeat() {
        val hasSeat = beaconUseCases.getBeaconHasSeat()

        setHasSeat(hasSeat)
    }


    /**
     * On Android 10 and later the background location set is checked, below that the foreground
     * set; if it is not granted, both modes are switched off so the screen never shows an active
     * beacon without permission.
     */
    private fun checkIfLocationPermissionDeniedInMiddle() {
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.checkPermissions(backgroundLocationPermissions)
        } else {
            context.checkPermissions(locationPermissions)
        }

        if (!hasPermission) {
            setIsTracking(false)
            setIsDistress(false)
        }
    }

    private suspend fun observeLastReportSent() {
        beaconUseCases.getBeaconReportsLastSync().collectLatest {
            // Null emissions leave the previous text in place, so an empty result does not blank
            // the last-sync label.
            if (it != null) {
                _lastSync.value = getTimeOrDateTime(it.timestamp)
            }
        }
    }

    private suspend fun observeReportCount() {
        beaconUseCases.getBeaconReports().collectLatest {
            // The first report, when the count goes from 0 to 1, is shown after three seconds.
            // With collectLatest, a newer list arriving during that wait cancels it: a list of
            // size 2 is published at once, while another list of size 1 starts a fresh wait
            // because the count is still 0.
            if (it.size == 1 && _reportCount.value == 0) {
                delay(3.seconds)
            }

            _reportCount.value = it.size
        }
    }


    fun startTracking(allowDeviceTransfer: Boolean = false) {
        viewModelScope.launch {
            beaconUseCases.getOrgRegisterForBeacon(
                Build.MODEL,
                allowDeviceTransfer
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _loading.value = result.isLoading
                    }

                    is Resource.Success -> {
                        // A registration held by another device shows the transferred sheet and
                        // switches both modes off instead of starting either.
                        if (result.data?.anotherDeviceRegistered == true) {
                            setBeaconPermissionState(BottomSheetStates.DEVICE_TRANSFERRED)
                            setIsTracking(false)
                            setIsDistress(false)
                            _loading.value = false
                        } else {
                            // The mode the user last picked is restored; any other last action
                            // turns neither mode on.
                            if (lastAction.value == BeaconLastAction.TRACKING) {
                                setIsTracking(true)
                            } else if (lastAction.value == BeaconLastAction.DISTRESS) {
                                setIsDistress(true)
                            }

                            _loading.value = false
                            setBeaconPermissionState(BottomSheetStates.DEFAULT)
                            beaconSharedState.setResetTransferredDeviceViewed(false)
                        }
                        // Collection stops after the first Success, so later emissions from the
                        // registration flow are never handled.
                        cancel() // Cancel only this coroutine job

                    }

                    is Resource.Error -> {
                        _loading.value = false
                    }

                    else -> {
                        _loading.value = false
                    }
                }
            }
        }
    }

    fun cancelTracking() {
        viewModelScope.launch {
            setIsTracking(false)
            setIsDistress(false)
            setBottomSheetState(BottomSheetStates.DEFAULT)
        }
    }

    /**
     * Emitting false hides the dialog bound to showAllowInvalidDialog without sending anything.
     */
    fun keepTryingToFindFix() {
        viewModelScope.launch(Dispatchers.IO) {
            beaconSharedState.couldNotLocate.emit(false)
        }
    }

    fun sendInvalidAnyway() {
        viewModelScope.launch {
            // The permission to send an invalid report is signalled before the dialog is hidden.
            beaconSharedState.allowSendInvalid.emit(Unit)
            beaconSharedState.couldNotLocate.emit(false)
        }
    }

    fun setBeaconPermissionState(state: BottomSheetStates) {
        setBottomSheetState(state)
    }

    /**
     * Only tracking is switched off; distress keeps its current value, unlike cancelTracking,
     * which also clears distress and resets the sheet.
     */
    fun stopTracking() {
        viewModelScope.launch {
            setIsTracking(false)
        }
    }
}
