/*
 * Declares one suspending lookup of active dates for an asset, a device and a month start.
 */
package com.mivilio.android.domain.repository

import java.time.LocalDate

interface CalendarRepository {
    suspend fun getDatesActiveForMonth(assetId: Long, deviceId: Long, startOfMonth: LocalDate): List<LocalDate>
}
