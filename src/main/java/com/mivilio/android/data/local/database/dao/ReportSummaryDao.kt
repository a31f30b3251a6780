/*
 * Caches per-device report summaries with day, first and last times; they are read back by device
 * and time window and removed all at once.
 */
package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.ReportSummaryEntity

@Dao
interface ReportSummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReportSummaries(reports: List<ReportSummaryEntity>)

    /**
     * A conflicting summary is kept as stored, so calling this for an existing key leaves the
     * table unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertReportSummary(report: ReportSummaryEntity)

    /**
     * Summaries covering the start time, or starting within the range.
     */
    @Query("SELECT * FROM report_summary WHERE deviceId = :deviceId AND ((:startTime >= day AND :startTime <= last) OR (day >= :startTime AND day <= :endTime AND first <= :endTime))")
    fun getReportSummariesForDevice(startTime: Long, endTime: Long, deviceId: Long): List<ReportSummaryEntity>

    @Query("DELETE FROM report_summary")
    suspend fun clearReportSummary()


}
