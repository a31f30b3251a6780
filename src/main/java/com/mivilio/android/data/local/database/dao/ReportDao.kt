/*
 * Reads and writes reports keyed by asset and received time: inserts replace conflicting rows, and
 * the range queries filter on received with both ends inclusive, some only to valid rows,
 * returning minimal or full domain models as a list, a Flow or a count.
 */
package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.model.ReportMinimal
import kotlinx.coroutines.flow.Flow

@Dao
interface ReportDao {

    @Insert  (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReports(reports: List<ReportEntity>)

    /**
     * Both ends are inclusive. Only columns that ReportMinimal declares are mapped.
     */
    @Query("SELECT * FROM report WHERE received >= :start AND received <= :end and isValid = 1 and assetId = :assetId")
    fun flowValidReportsForRangeForAsset(assetId:Long,start:Long,end:Long): Flow<List<ReportMinimal>>

    /**
     * Covers every asset, valid rows only.
     */
    @Query("SELECT * FROM report WHERE received >= :start AND received <= :end and isValid = 1")
    fun getAllValidReportsForRange(start:Long,end:Long): List<ReportMinimal>


    /**
     * Unlike the valid-only variants, this includes rows with isValid = 0 and maps them to the
     * full Report model; it re-emits whenever the report table changes.
     */
    @Query("SELECT * FROM report WHERE received >= :start AND received <= :end and assetId = :assetId")
    fun flowAllReportsForRangeForAsset(assetId:Long,start:Long,end:Long): Flow<List<Report>>

    /**
     * Counts valid and invalid rows.
     */
    @Query("SELECT COUNT(*) FROM report WHERE received >= :start AND received <= :end and assetId = :assetId")
    suspend fun getReportCountForAssetForRange(assetId:Long,start:Long,end:Long): Int

    /**
     * One-shot form of flowValidReportsForRangeForAsset, with the same inclusive bounds and
     * validity filter.
     */
    @Query("SELECT * FROM report WHERE received >= :start AND received <= :end and isValid = 1 and assetId = :assetId")
    suspend fun getValidReportsForRangeForAsset(assetId:Long, start:Long, end:Long): List<ReportMinimal>

    /**
     * Null when no report has this id.
     */
    @Query("SELECT * FROM report where reportId = :reportId")
    suspend fun getReportById(reportId: Long): ReportEntity?
    @Query("DELETE FROM report")
    suspend fun clearReports()

}
