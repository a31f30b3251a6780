/*
 * Keeps the report count for the current asset as Compose state, where null means not yet known.
 */
package com.mivilio.android.ui.map.island

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.domain.use_case.MapUseCases
import com.mivilio.android.ui.map.layers.cancelIfActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportCountViewModel @Inject constructor(private val mapUseCases: MapUseCases) : ViewModel() {
    val reportCount = mutableStateOf<Int?>(null)
    private var fetchJob: Job? = null
    fun setAssetId(assetId: Long) {
        // Stops the previous asset's fetch so that, if it is still running, its result does not
        // overwrite the newer asset's count.
        fetchJob.cancelIfActive()
        fetchJob = viewModelScope.launch(Dispatchers.Default) {
            // Cleared first so the old asset's count is not shown while the new one loads.
            reportCount.value = null
            reportCount.value = mapUseCases.fetchReportCount(assetId)
        }
    }
}
