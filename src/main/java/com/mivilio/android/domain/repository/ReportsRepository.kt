/*
 * Declares report access over Instant ranges. fetchLatestReports and the two range fetches take an
 * organisation id, while the get and flow methods return ReportMinimal or Report lists for all
 * assets or for one asset. Per-asset summaries and counts are also keyed by range, and only the
 * historic fetch may return null instead of a list.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.data.remote.dto.ReportData
import com.mivilio.android.data.remote.dto.ReportSummaryDto
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.model.ReportMinimal
import kotlinx.coroutines.flow.Flow
import java.time.Instant

interface ReportsRepository {
    suspend fun fetchLatestReports( orgId: String ): Boolean

    suspend fun getReportsInRange( start: Instant, end: Instant ): List<ReportMinimal>

    suspend fun getReportsInRangeForAsset( assetId: Long, start: Instant, end: Instant ): List<ReportMinimal>

    /**
     * Valid reports only; flowAllReportsInRangeForAsset also gives the invalid ones, as Report.
     */
    fun flowReportsInRangeForAsset( assetId: Long, start: Instant, end: Instant ): Flow<List<ReportMinimal>>

    fun flowAllReportsInRangeForAsset( assetId: Long, start: Instant, end: Instant ): Flow<List<Report>>

    suspend fun getReportById(reportId: Long): ReportEntity?

    suspend fun clear()

    /**
     * Takes orgId, unlike getReportCountForAssetForRange, which needs only the asset and the
     * range.
     */
    suspend fun getReportSummaryForAsset( orgId: String, assetId: Long, start: Instant, end: Instant): List<ReportSummaryDto>

    suspend fun getReportCountForAssetForRange( assetId: Long, start: Instant, end: Instant ): Int

    suspend fun fetchReportsForRange(orgId: String, start: Instant, end: Instant, retainLastTimestamp: Boolean): List<ReportData>

    /**
     * Unlike fetchReportsForRange, the result is nullable, so callers must treat null separately
     * from an empty list.
     */
    suspend fun fetchReportsForRangeHistoric(orgId: String, start: Instant, end: Instant, retainLastTimestamp: Boolean): List<ReportData>?
}
