/*
 * Moves reports between the remote API and the local report DAO. The read methods turn their
 * Instant bounds into epoch seconds and pass them straight to DAO queries. The fetch methods call
 * the API with ISO-8601 strings, map each ReportData to a ReportEntity, insert the entities and,
 * if asked, store the largest logged value through the shared-preference repository. Network and
 * HTTP failures never reach callers; they come back as empty lists or, for the latest-reports
 * fetch, as true.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.data.mapper.toReportEntity
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.remote.dto.ReportData
import com.mivilio.android.data.remote.dto.ReportSummaryDto
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.domain.repository.ReportsRepository
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import java.time.Instant
import javax.inject.Inject

class ReportsRepositoryImpl @Inject constructor(
    private val api: SerenityApi,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    db: MiviLioDatabase,
) : ReportsRepository {

    /**
     * Public and built once from the database at construction; every local read, insert and clear
     * in this class goes through it.
     */
    val dao = db.reportDao

    override suspend fun getReportsInRange(
        start: Instant,
        end: Instant
    ): List<ReportMinimal> {
        // DAO ranges are in whole seconds: toEpochMilli() / 1000 truncates, so 1,700,000,000,999
        // ms becomes 1,700,000,000 s and the sub-second part of both bounds is dropped.
        return dao.getAllValidReportsForRange(start.toEpochMilli() / 1000, end.toEpochMilli() / 1000)
    }

    override suspend fun getReportsInRangeForAsset(
        assetId: Long,
        start: Instant,
        end: Instant
    ): List<ReportMinimal> {
        return dao.getValidReportsForRangeForAsset(assetId, start.toEpochMilli() / 1000, end.toEpochMilli() / 1000)
    }

    override fun flowReportsInRangeForAsset(
        assetId: Long,
        start: Instant,
        end: Instant
    ): Flow<List<ReportMinimal>> {
        return dao.flowValidReportsForRangeForAsset(assetId, start.toEpochMilli() / 1000, end.toEpochMilli() / 1000)
    }

    override fun flowAllReportsInRangeForAsset(
        assetId: Long,
        start: Instant,
        end: Instant
    ): Flow<List<Report>> {
        return dao.flowAllReportsForRangeForAsset(assetId, start.toEpochMilli() / 1000, end.toEpochMilli() / 1000)
    }

    override suspend fun getReportById(reportId: Long): ReportEntity? {
        return dao.getReportById(reportId)
    }

    override suspend fun getReportCountForAssetForRange(
        assetId: Long,
        start: Instant,
        end: Instant
    ): Int {
        return dao.getReportCountForAssetForRange(assetId, start.toEpochMilli() / 1000, end.toEpochMilli() / 1000)
    }

    override suspend fun getReportSummaryForAsset(
        orgId: String,
        assetId: Long,
        start: Instant,
        end: Instant
    ): List<ReportSummaryDto> {
        // Unlike the DAO queries, the API gets its bounds as Instant.toString() ISO-8601 text.
        // Every caught failure returns an empty list, so callers cannot tell a failure from a
        // range with no summaries.
        return try {
            val response = api.getReportSummaryForAsset(
                orgId,
                assetId,
                start.toString(),
                end.toString()
            )
            response.reportSummaries
        } catch (e: IOException) {
            e.printStackTrace()
            emptyList()
        } catch (e: retrofit2.HttpException) {
            e.printStackTrace()
            emptyList()
        } catch (e: Exception) {
            Timber.e("Failed to retrieve report summary: $e")
            emptyList()
        }
    }

    override suspend fun clear() {
        dao.clearReports()
    }

    override suspend fun fetchReportsForRange(
        orgId: String,
        start: Instant,
        end: Instant,
        retainLastTimestamp: Boolean
    ): List<ReportData> {

        try {
            // Only IO and HTTP errors become null here; any other exception skips to the outer
            // catch. Both paths end in an empty list.
            val result = try {
                api.getReportsForRange(orgId, start.toString(), end.toString(), false)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: retrofit2.HttpException) {
                e.printStackTrace()
                null
            }

            if (result == null) {
                return emptyList()
            }
            // A response with no report list is treated the same as a failed call, so nothing is
            // inserted and no timestamp is saved.
            if (result.reports == null) {
                return emptyList()
            }

            // The timestamp is saved inside this block, after the insert; if mapping or inserting
            // throws, nothing is saved and the outer catch returns an empty list.
            withContext(Dispatchers.IO) {
                val entities = result.reports!!.map { it.toReportEntity() }
                dao.insertReports(entities)
                Timber.d("Added ${entities.size} reports.")

                // store latest reported value
                if (retainLastTimestamp) {
                    // maxOfOrNull gives null for an empty list, so an empty response leaves the
                    // stored timestamp unchanged; otherwise the largest logged value is saved,
                    // e.g. logged values 10, 30, 20 save 30.
                    val latestLogged = result.reports!!.maxOfOrNull { it.logged }
                    latestLogged?.let {
                        sharedPreferenceRepository.saveLastUpdatedTimestamp(it)
                    }
                }
            }
            // Returns the received DTOs, not the entities that were stored.
            return result.reports!!
        } catch (e: Exception) {
            Timber.d("hello x reports data error $e")
            println("Reports for range error: $e")
            return emptyList()
        }
    }

    /**
     * True means no unexpected exception, not that data arrived: a failed request or a missing
     * report list still returns true. Only an exception outside the inner catches, such as one
     * from mapping or inserting, gives false.
     */
    override suspend fun fetchLatestReports(orgId: String): Boolean {
        try {
            val result = try {
                api.fetchLatestReports(orgId)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: retrofit2.HttpException) {
                e.printStackTrace()
                null
            }
            if (result == null) {
                return true
            }
            if (result.reports == null) {
                return true
            }
            withContext(Dispatchers.IO) {
                val entities = result.reports!!.map { it.toReportEntity() }
                dao.insertReports(entities)
            }

            return true
        } catch (e: Exception) {
            println("hello reports error: $e")
            return false
        }
    }

    /**
     * Same flow as fetchReportsForRange, but against the historic endpoint.
     */
    override suspend fun fetchReportsForRangeHistoric(
        orgId: String,
        start: Instant,
        end: Instant,
        retainLastTimestamp: Boolean
    ): List<ReportData> {
        try {
            val result = try {
                api.getReportsForRangeHistoric(orgId, start.toString(), end.toString(), false)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: retrofit2.HttpException) {
                e.printStackTrace()
                null
            }

            if (result == null) {
                return emptyList()
            }
            if (result.reports == null) {
                return emptyList()
            }

            withContext(Dispatchers.IO) {
                val entities = result.reports!!.map { it.toReportEntity() }
                dao.insertReports(entities)
                Timber.d("Added ${entities.size} reports.")
            }

            // store latest reported value
            if (retainLastTimestamp) {
                val latestLogged = result.reports!!.maxOfOrNull { it.logged }
                latestLogged?.let {
                    sharedPreferenceRepository.saveLastUpdatedTimestamp(it)
                }
            }

            return result.reports!!
        } catch (e: Exception) {
            println("Reports for range error: $e")
            return emptyList()
        }
    }
}
