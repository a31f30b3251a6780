/*
 * Loads the days on which an asset was active during the month of a given date and exposes them as
 * a state flow for the report date picker. It also exposes the selected date taken from shared
 * state. Each request clears the current list, queries the calendar use case on the IO dispatcher
 * for the first day of the month, then publishes the result.
 */
package com.mivilio.android.ui.map.island.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.domain.use_case.CalendarUseCases
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.ui.map.layers.cancelIfActive
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportDatePickerViewModel @Inject constructor(
    private val calendarUseCases: CalendarUseCases,
    sharedState: SharedState,
): ViewModel() {

    private var _activeDateState = MutableStateFlow<List<LocalDate>>(emptyList())
    var activeDateState: StateFlow<List<LocalDate>> = _activeDateState

    var selectedDate = sharedState.selectedDate

    private var loadJob: Job? = null

    /**
     * Each call starts a new coroutine and cancels the earlier one, so only the latest request
     * sets the dates.
     */
    fun getCurrentActiveDates(assetId: Long, deviceId: Long, date: LocalDate) {
        // Cancelling the previous load first keeps two months' results from racing to set the
        // state.
        loadJob.cancelIfActive()
        loadJob = viewModelScope.launch(Dispatchers.IO){
            // Clearing before the query means the picker shows no active days while the new month
            // loads.
            _activeDateState.value = emptyList()
            Timber.d("updating visible date info for $assetId")
            // Any day maps to the 1st of its month, so the 17th and the 30th of one month give the
            // same query.
            val firstDayOfDisplayedMonth = date.with(TemporalAdjusters.firstDayOfMonth())
            val activeDates = calendarUseCases.getDatesAssetActiveForMonth(assetId, deviceId, firstDayOfDisplayedMonth)
            // This throws if a newer call cancelled this job during the query, so a stale month
            // never overwrites the newer one.
            ensureActive()
            Timber.d("there are ${activeDates.size} visible dates")
            _activeDateState.value = activeDates
        }
    }
}
