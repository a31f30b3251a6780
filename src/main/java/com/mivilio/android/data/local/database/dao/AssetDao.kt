package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mivilio.android.data.local.database.model.AssetEntity
import com.mivilio.android.data.local.database.model.AssetEntityWithoutLatestInfo
import com.mivilio.android.data.local.database.model.AssetWithLatestReport
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the assets table. Most reads here skip archived rows by testing archived = 0.
 */
@Dao
interface AssetDao {
    /**
     * REPLACE deletes any row with the same assetId and inserts the new one, so every column takes
     * the incoming value, including latestReportId, latestReceived and archived.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAssets(assets: List<AssetEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAssets(assets: List<AssetEntity>)

    /**
     * Only the columns that AssetEntityWithoutLatestInfo declares are written. Other columns of
     * the matched assets keep their stored values.
     */
    @Update(entity = AssetEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun partialUpdateAssets(assets: List<AssetEntityWithoutLatestInfo>)

    /**
     * A null assetId matches no row, because "= NULL" is never true in SQL, so the result is then
     * null.
     */
    @Transaction
    @Query("select * from assets where assetId =:assetId")
    suspend fun getAssetById(assetId: Long?): AssetWithLatestReport?

    @Transaction
    @Query("select a.assetId,a.name,a.deviceId,a.colour,a.trailColour,a.make,a.model,a.registration,a.variant,a.category,a.iconId,a.messagingHandle,a.tailNumber,a.latestReportId,a.latestReceived,a.ownerId,a.ownerName,0,null,null,null,null,null,null,null,null,null,'','',null,null,null,null,null,null,null,null,null,null from assets a where archived = :includeArchived")
    fun getAssets(includeArchived: Boolean = false): Flow<List<AssetEntity>>

    /**
     * The inner join keeps only non-archived assets whose deviceId is non-zero and present in
     * devices. A null deviceId also drops the row.
     */
    @Transaction
    @Query("select a.assetId,a.name,a.deviceId,a.colour,a.trailColour,a.make,a.model,a.registration,a.variant,a.category,a.iconId,a.messagingHandle,a.tailNumber,a.latestReportId,a.latestReceived,a.ownerId,a.ownerName,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 from assets a,devices d where a.archived = 0 and a.deviceId <> 0 and d.deviceId = a.deviceId")
    fun getAssetsWithDeviceAndCapability(): Flow<List<AssetEntity>>


    /**
     * Start and end are exclusive. With start = 100, end = 200 and valid reports at 150 and 200,
     * the 150 report is taken. Assets with no valid report in the range are left out.
     */
    @Query("select a.assetId,a.name,a.deviceId,a.colour,a.trailColour,r.reportId as latestReportId,r.received as latestReceived from assets a,reports r where a.archived = 0 and r.received = (select max(received) from reports where assetId = a.assetId and valid = 1 and received > :start and received < :end)")
    suspend fun getLatestReportDataForAssets(start: Long,end:Long): List<AssetEntity>

    /**
     * Same as the ranged version, with no time bounds. Only the selected columns are read from
     * assets and reports.
     */
    @Query("select a.assetId,a.name,a.deviceId,a.colour,a.trailColour,r.reportId as latestReportId,r.received as latestReceived from assets a,reports r where a.archived = 0 and r.received = (select max(received) from reports where assetId = a.assetId and valid = 1 )")
    suspend fun getLatestReportDataForAssets(): List<AssetEntity>

    /**
     * Archived assets are not filtered here. A null or zero deviceId is.
     */
    @Transaction
    @Query("select a.assetId,a.name,a.deviceId,a.colour,a.trailColour,a.make,a.model,a.registration,a.variant,a.category,a.iconId,a.messagingHandle,a.tailNumber,a.latestReportId,a.latestReceived,a.ownerId,a.ownerName,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 from assets a,devices d where a.deviceId <> 0")
    fun getMapAssets(): Flow<List<AssetEntity>>

    @Query("DELETE from assets")
    suspend fun clearAssets()

    /**
     * Archived assets keep their latest report fields.
     */
    @Query("update assets set latestReportId = null, latestReceived = null where archived = 0")
    suspend fun clearAssetsLatest()


}
