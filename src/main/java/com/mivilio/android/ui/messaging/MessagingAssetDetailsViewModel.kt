/*
 * Keeps the device record for the currently selected asset and exposes it as a state flow that
 * starts as null. One coroutine collects the selected asset id. For each non-null id, it collects
 * the repository's device flow and writes every emission into the state.
 */
package com.mivilio.android.ui.messaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.domain.repository.DevicesRepository
import com.mivilio.android.ui.shared.SharedState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MessagingAssetDetailsViewModel @Inject constructor(
    sharedState: SharedState,
    devicesRepository: DevicesRepository
) : ViewModel() {
    private val _device : MutableStateFlow<DeviceWithCapabilities?> = MutableStateFlow(null)
    val device: StateFlow<DeviceWithCapabilities?> = _device

    init {
        // Follows the selected asset and loads its device details
        viewModelScope.launch(Dispatchers.Main) {
            // collectLatest cancels the inner device collection when a new id arrives, so a
            // previously selected asset's updates stop overwriting the value. A null id leaves the
            // last device value in place.
            sharedState.selectedAssetId.collectLatest { assetId ->
                assetId ?: return@collectLatest
                devicesRepository.getDeviceByAssetId(assetId).collectLatest {
                    _device.value = it
                }
            }
        }
    }
}
