package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mivilio.android.data.local.database.model.AssetEntity
import com.mivilio.android.data.local.database.model.AssetEntityWithoutLatestInfo
import com.mivilio.android.data.local.database.model.AssetMinimal
import com.mivilio.android.data.local.database.model.AssetWithLatestReport
import com.mivilio.android.data.local.database.model.AssetWithReports
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the asset table.
 */
@Dao
interface AssetDao {
    /**
     * IGNORE keeps a stored row with the same assetId; partialUpdateAssets then refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAssets(assets: List<AssetEntity>)

    @Update
    suspend fun updateAssets(assets: List<AssetEntity>)

    /**
     * Only the columns that AssetEntityWithoutLatestInfo declares are written. Other columns of
     * the matched assets keep their stored values.
     */
    @Update(entity = AssetEntity::class)
    suspend fun partialUpdateAssets(assets: List<AssetEntityWithoutLatestInfo>)

    /**
     * A null assetId matches no row, because "= NULL" is never true in SQL, so the result is then
     * null.
     */
    @Transaction
    @Query("SELECT * FROM asset where assetId = :assetId")
    suspend fun getAssetById(assetId: Long?): AssetWithLatestReport?

    @Transaction
    @Query("SELECT * FROM asset WHERE (:includeArchived OR archived = 0)")
    fun getAssets(includeArchived: Boolean = false): Flow<List<AssetWithLatestReport>>

    /**
     * Every asset with all of its reports.
     */
    @Transaction
    @Query("SELECT * FROM asset")
    fun getAssetsWithDeviceAndCapability(): Flow<List<AssetWithReports>>


    /**
     * Every asset with its newest valid report received between from and to (both inclusive);
     * assets with none keep null latest fields.
     */
    @Query("""
        SELECT asset.assetId, asset.deviceId, asset.iconId, asset.category, asset.make, asset.messagingHandle, asset.model, asset.ownerId, asset.ownerName, asset.registration, asset.trailColour,asset.variant, asset.colour, asset.tailNumber, asset.name, asset.archived,
        report.reportId as latestReportId, report.received as latestReceived
        FROM asset -- put extra things in the on clause to let it be null when there are no matches
        LEFT JOIN report ON report.assetId = asset.assetId AND report.isValid = 1 AND report.received BETWEEN :from AND :to
        GROUP BY asset.assetId HAVING MAX(report.received) OR 1
        """)
    suspend fun getLatestReportDataForAssets(from: Long, to: Long): List<AssetEntity>

    /**
     * Same as the ranged version, with no time bounds; only assets with a valid report appear.
     */
    @Query("""
        SELECT asset.assetId, asset.deviceId, asset.iconId, asset.category, asset.make, asset.messagingHandle, asset.model, asset.ownerId, asset.ownerName, asset.registration, asset.trailColour,asset.variant, asset.colour, asset.tailNumber, asset.name, asset.archived,
        report.reportId as latestReportId, report.received as latestReceived
        FROM report
        INNER JOIN asset ON report.assetId = asset.assetId 
        WHERE report.isValid = 1
        GROUP BY report.assetId HAVING max(report.received)
        """)
    suspend fun getLatestReportDataForAssets(): List<AssetEntity>

    /**
     * Archived assets are not filtered here; System assets are.
     */
    @Query("SELECT assetId, iconId, trailColour, name FROM asset where category != \"System\"")
    fun getMapAssets(): Flow<List<AssetMinimal>>

    @Query("DELETE FROM asset")
    suspend fun clearAssets()

    @Query("UPDATE asset SET latestReceived = null, latestReportId = null;")
    suspend fun clearAssetsLatest()


}
