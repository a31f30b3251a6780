package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.domain.model.ReportMinimal
import kotlinx.coroutines.flow.Flow

@Dao
interface ReportDao {

    /**
     * Re-fetched reports overwrite stored ones with the same primary key.
     */
    @Insert  (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReports(reports: List<ReportEntity>)

    /**
     * BETWEEN includes both ends. Only columns that ReportMinimal declares are mapped. Newest
     * first.
     */
    @Query("SELECT * FROM reports where assetId = :assetId and received between :start and :end and valid = 1 order by received desc")
    fun flowValidReportsForRangeForAsset(assetId:Long,start:Long,end:Long): Flow<List<ReportMinimal>>

    /**
     * Covers every asset, with valid and invalid rows alike, oldest first.
     */
    @Query("SELECT reportId,received FROM reports where received between :start and :end order by received asc")
    fun getAllValidReportsForRange(start:Long,end:Long): List<ReportMinimal>


    @Query("SELECT * FROM reports where assetId = :assetId and received between :start and :end order by received desc")
    fun flowAllReportsForRangeForAsset(assetId:Long,start:Long,end:Long): Flow<List<ReportEntity>>

    /**
     * Counts valid and invalid rows. The ordering does not change the count.
     */
    @Query("SELECT count(*) FROM reports where assetId = :assetId and received between :start and :end order by received desc")
    suspend fun getReportCountForAssetForRange(assetId:Long,start:Long,end:Long): Int

    /**
     * Inclusive range: start = 100, end = 200 includes reports received at 100 and at 200.
     */
    @Query("SELECT reportId,received FROM reports where assetId = :assetId and received between :start and :end and valid = 1 order by received desc")
    suspend fun getValidReportsForRangeForAsset(assetId:Long, start:Long, end:Long): List<ReportMinimal>

    @Query("select * from reports where reportId = :reportId")
    suspend fun getReportById(reportId: Long): ReportEntity?
    @Query("DELETE from reports")
    suspend fun clearReports()

}
