package com.mivilio.android.domain.use_case

import com.mivilio.android.domain.repository.CalendarRepository
import java.time.LocalDate

class GetDatesAssetActiveForMonth(
    private val calendarRepository: CalendarRepository
) {
    /**
     * start is passed on as startOfMonth unchanged.
     */
    suspend operator fun invoke(assetId: Long, deviceId: Long, start: LocalDate): List<LocalDate> {
        return calendarRepository.getDatesActiveForMonth(assetId, deviceId, start)
    }
}
