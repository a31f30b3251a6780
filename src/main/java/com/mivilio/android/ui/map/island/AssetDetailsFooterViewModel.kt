/*
 * Holds the device record, with its capabilities, for one asset id in a state flow that starts as
 * null. Each call to initialiseModel cancels the previous collection and collects the
 * deviceByAssetId flow for the new id on the Default dispatcher.
 */
package com.mivilio.android.ui.map.island

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.domain.use_case.MapUseCases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AssetDetailsFooterViewModel @Inject constructor(
    private val mapUseCases: MapUseCases
) : ViewModel() {
    private val _device = MutableStateFlow<DeviceWithCapabilities?>(null)
    var device: StateFlow<DeviceWithCapabilities?> = _device
    private var fetchJob: Job? = null


    fun initialiseModel(assetId: Long) {
        // Cancelling first stops a flow for an earlier asset from overwriting the value after a
        // new id is set.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Default) {
            mapUseCases.deviceByAssetId(assetId).collectLatest {
                _device.value = it
            }
        }
    }
}
