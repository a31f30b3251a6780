/*
 * Builds the list of days in a month on which a device has report activity. Summaries come from
 * the local report summary table, queried by epoch-second month bounds. When none are cached, they
 * are fetched for the asset under the selected organisation, saved and queried again before each
 * day is tested.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.model.ReportSummaryEntity
import com.mivilio.android.domain.repository.CalendarRepository
import com.mivilio.android.domain.repository.SharedRepository
import com.mivilio.android.utils.common.rangeTo
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

class CalendarRepositoryImpl @Inject constructor(
    private val db: MiviLioDatabase,
    private val sharedRepository: SharedRepository
) : CalendarRepository {

    /**
     * Month bounds use the system default zone, and every bound is startOfMonth plus one month, so
     * startOfMonth is expected to be the first day of a month.
     */
    override suspend fun getDatesActiveForMonth(
        assetId: Long,
        deviceId: Long,
        startOfMonth: LocalDate
    ): List<LocalDate> {
        val activeDays = mutableListOf<LocalDate>()

        // Fetch from cache first
        var activeDates = db.reportSummaryDao
            .getReportSummariesForDevice(
                startOfMonth.atStartOfDay(
                    ZoneId.systemDefault()
                ).toEpochSecond(),
                startOfMonth.plusMonths(1).atStartOfDay(
                    ZoneId.systemDefault()
                ).toEpochSecond(),
                deviceId,
            )
        // An empty result triggers the network fetch, so a month with no activity is fetched again
        // on each call; exceptions from the organisation lookup or the fetch are not caught and
        // reach the caller.
        if (activeDates.isEmpty()) {
            // Find from network and save to cache
            val selectedOrg = sharedRepository.organisations().getSelectedOrg()
            val activeDataDto = sharedRepository.reports().getReportSummaryForAsset(
                orgId = selectedOrg.orgId,
                assetId = assetId,
                start = startOfMonth.atStartOfDay(
                    ZoneId.systemDefault()
                ).toInstant(),
                end = startOfMonth.plusMonths(1).atStartOfDay(
                    ZoneId.systemDefault()
                ).toInstant()
            )
            val repoDtos = activeDataDto.map {
                ReportSummaryEntity(
                    it.deviceId,
                    it.day,
                    it.first,
                    it.last
                )
            }

            db.reportSummaryDao.insertReportSummaries(
                repoDtos
            )
            // Saved rows are read back through the same query, so only rows for deviceId inside
            // the month bounds reach the day test.
            activeDates = db.reportSummaryDao
                .getReportSummariesForDevice(
                    startOfMonth.atStartOfDay(
                        ZoneId.systemDefault()
                    ).toEpochSecond(),
                    startOfMonth.plusMonths(1).atStartOfDay(
                        ZoneId.systemDefault()
                    ).toEpochSecond(),
                    deviceId,
                )
        }

        // Walks from the first to the last day of the month, for example 1 to 30 April when
        // startOfMonth is 1 April.
        for (day in startOfMonth..startOfMonth.plusMonths(1).minusDays(1)) {
            val dayStart = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
            val nextDayStart = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
            // With dayStart 1000 and nextDayStart 2000, a summary with day 500 and last 1200
            // matches the first case, and one with day 1500 and first 1600 matches the second; a
            // day equal to 2000 also matches, because both bounds are inclusive.
            val dayMatcher: ReportSummaryEntity? = activeDates.find {
                when {
                    it.day <= dayStart && it.last >= dayStart -> true
                    dayStart <= it.day && it.day <= nextDayStart && it.first <= nextDayStart -> true
                    else -> false
                }
            }
            if (dayMatcher != null) {
                activeDays.add(day)
            }
        }
        return activeDays
    }

}
