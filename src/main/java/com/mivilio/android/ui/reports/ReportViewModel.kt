/*
 * Holds the reports and device for one asset and exposes them as StateFlows to the reports UI.
 * fetchDataForAsset cancels any earlier fetch and starts two collectors on the IO dispatcher. One
 * sorts reports newest first and stores both the full list and a filtered view; the other mirrors
 * the asset's device. The hide-standard switch is persisted in SavedStateHandle and re-derives the
 * filtered view from the last full list without refetching. goToAnnotation hands a report id to
 * SharedState.
 */
package com.mivilio.android.ui.reports

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.use_case.MapUseCases
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.utils.common.isStandardEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Keys into SavedStateHandle. The asset id is written on every fetch, and the switch value is read
 * at construction and written on every toggle.
 */
private const val ASSET_ID_QUERY = "assetIdQuery"
private const val SWITCH_QUERY = "switchQuery"

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val sharedState: SharedState,
    private val savedStateHandle: SavedStateHandle,
    private val mapUseCases: MapUseCases,
) : ViewModel() {
    /**
     * Parent of both collectors, so cancelling it stops the previous asset's report and device
     * streams together.
     */
    private var fetchJob: Job? = null
    val asset = sharedState.selectedAsset

    private val _device = MutableStateFlow<DeviceWithCapabilities?>(null)
    val device: StateFlow<DeviceWithCapabilities?> = _device

    /**
     * Unfiltered, sorted list, kept so the filter can be turned off or on again without a refetch.
     * It is null until the first emission.
     */
    private val _reportsData = MutableStateFlow<List<Report>?>(null)
    private val _filteredReportsData = MutableStateFlow<List<Report>?>(null)
    /**
     * The UI sees only the filtered list; null means nothing has loaded yet.
     */
    val reportData: StateFlow<List<Report>?> = _filteredReportsData

    /**
     * Restored from saved state. A missing or null value compares unequal to true, so the switch
     * starts off.
     */
    private val _hideStandard = MutableStateFlow(savedStateHandle.get<Boolean?>(SWITCH_QUERY) == true)

    val hideStandard: StateFlow<Boolean> = _hideStandard
    val settingOptions = sharedState.settings

    fun fetchDataForAsset(assetId: Long) {
        savedStateHandle[ASSET_ID_QUERY] = assetId

        // Cancel before relaunching, so a slow emission for an old asset cannot overwrite data for
        // the new one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            launch {
                // Sorts each emission by received, newest first; for example, received values 5,
                // 9, 7 become 9, 7, 5.
                mapUseCases.allReportsForAsset(assetId)
                        .map { it.sortedByDescending { event -> event.received } }
                        .collect { value ->
                            _reportsData.value = value

                            // Reads the switch at emission time. A report stays when at least one
                            // event is not standard per isStandardEvent, and a report with no
                            // events is dropped because any on an empty list is false.
                            if (_hideStandard.value) {
                                _filteredReportsData.value = value.filter { report ->
                                    report.events.any { event -> !isStandardEvent(event) }
                                }
                            } else {
                                _filteredReportsData.value = value
                            }
                        }
            }
            launch {
                mapUseCases.deviceByAssetId(assetId).collect { value ->
                    _device.value = value
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so the caller returns at once while the id is emitted into the
     * shared selectedReportId.
     */
    fun goToAnnotation(reportId: Long) {
        viewModelScope.launch {
            sharedState.selectedReportId.emit(reportId)
        }
    }

    fun onHideStandardChanged(hide: Boolean) {
        // Don't forget to update the saved state handle
        savedStateHandle[SWITCH_QUERY] = hide

        viewModelScope.launch {
            _hideStandard.value = hide
        }
        // Recomputes from the cached full list with the same rule as in fetchDataForAsset. If
        // nothing has loaded yet, the filtered list stays null.
        viewModelScope.launch(Dispatchers.IO) {
            if (hide) {
                _filteredReportsData.value = _reportsData.value?.filter { report ->
                    report.events.any { event -> !isStandardEvent(event) }
                }
            } else {
                _filteredReportsData.value = _reportsData.value
            }
        }
    }
}
