/*
 * Exposes the calendar lookup as an invocable singleton use case. It forwards the asset id, device
 * id and start date unchanged to CalendarRepository as startOfMonth.
 */
package com.mivilio.android.domain.use_case

import com.mivilio.android.domain.repository.CalendarRepository
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDatesAssetActiveForMonth @Inject constructor(
    private val calendarRepository: CalendarRepository
) {
    suspend operator fun invoke(assetId: Long, deviceId: Long, start: LocalDate): List<LocalDate> {
        return calendarRepository.getDatesActiveForMonth(assetId, deviceId, start)
    }
}
