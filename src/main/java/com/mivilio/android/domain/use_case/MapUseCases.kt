/*
 * Answers report, device and asset queries for the day held in the shared selected-date state.
 * Each day-scoped method reads that date when it is called and takes its start of day in the
 * system time zone. It then queries from there to the same local time one day later.
 * fetchHistoricReports fetches that day's reports for the selected organisation and then rebuilds
 * the assets' latest values for the same day.
 */
package com.mivilio.android.domain.use_case

import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.domain.repository.SharedRepository
import com.mivilio.android.ui.shared.SharedState
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapUseCases @Inject constructor(
    val repository: SharedRepository,
    val sharedState: SharedState,
) {
    val startOfDay: Instant
        get() = sharedState.selectedDate.value.atStartOfDay(ZoneId.systemDefault()).toInstant()

    suspend fun getReportById(id: Long): ReportEntity? = repository.reports().getReportById(id)

    suspend fun getAllValidReports(): List<ReportMinimal> {
        // plusDays keeps the local time, so on a daylight-saving change day the range covers 23 or
        // 25 hours rather than 24.
        val time = sharedState.selectedDate.value.atStartOfDay(ZoneId.systemDefault())
        return repository.reports().getReportsInRange(time.toInstant(), time.plusDays(1).toInstant())
    }

    suspend fun getValidReportsForAsset(id: Long): List<ReportMinimal> {
        val time = sharedState.selectedDate.value.atStartOfDay(ZoneId.systemDefault())
        return repository.reports().getReportsInRangeForAsset(id, time.toInstant(), time.plusDays(1).toInstant())
    }

    fun deviceByAssetId(assetId: Long) = repository.devices().getDeviceByAssetId(assetId)

    /**
     * Counts the reports stored for the asset within the selected day.
     * */
    suspend fun fetchReportCount(assetId: Long): Int {
        val time = sharedState.selectedDate.value.atStartOfDay(ZoneId.systemDefault())
        return repository.reports().getReportCountForAssetForRange(assetId, time.toInstant(), time.plusDays(1).toInstant())
    }

    /**
     * The date is read once, when this is called, so a later change of the selected date needs a
     * new call.
     */
    fun allReportsForAsset(assetId: Long) = sharedState.selectedDate.value.atStartOfDay(ZoneId.systemDefault()).let { time ->
        repository.reports().flowAllReportsInRangeForAsset(assetId, time.toInstant(), time.plusDays(1).toInstant())
    }

    suspend fun fetchHistoricReports() {
        val time = sharedState.selectedDate.value.atStartOfDay(ZoneId.systemDefault())
        // With no organisation selected, it returns before fetching anything or touching asset
        // data.
        val orgId = sharedState.selectedOrg.value?.orgId ?: return
        repository.reports().fetchReportsForRangeHistoric(orgId, time.toInstant(), time.plusDays(1).toInstant(), false)
        updateAssetsLatest(time)
    }

    /**
     * Always clears first and then refills: a null start updates without a range, otherwise epoch
     * seconds from start to one day later.
     */
    suspend fun updateAssetsLatest(start: ZonedDateTime?) {
        repository.assets().clearAssetsLatest()
        if (start == null)
            repository.assets().updateAssetsLatest()
        else repository.assets().updateAssetsLatest(start.toEpochSecond(), start.plusDays(1).toEpochSecond())
    }

    suspend fun clearAssetsLatest() {
        repository.assets().clearAssetsLatest()
    }
}
