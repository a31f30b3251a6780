/*
 * A Hilt-injected view model that hands the isTracking and isDistress properties of the injected
 * BeaconSharedState unchanged to BeaconButton, which collects them to decide whether to show the
 * button.
 */
package com.mivilio.android.ui.beacon.components.button

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivilio.android.ui.beacon.BeaconSharedState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.cancel

@HiltViewModel
class BeaconButtonViewModel @Inject constructor(
    beaconSharedState: BeaconSharedState,
) : ViewModel() {
    val isTracking = beaconSharedState.isTracking
    val isDistress = beaconSharedState.isDistress

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
