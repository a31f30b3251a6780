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
     * IGNORE keeps the stored row when the key exists. insertReportSummaries replaces it instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertReportSummary(report: ReportSummaryEntity)

    /**
     * The range is on reportId, not time. It is inclusive, with the highest id first.
     */
    @Query("SELECT * FROM report_summary where deviceId = :deviceId and reportId between :start and :end order by reportId desc")
    fun getReportSummariesForDevice(start: Long,end: Long,deviceId:Long): List<ReportSummaryEntity>

    @Query("DELETE from report_summary")
    suspend fun clearReportSummary()


}
