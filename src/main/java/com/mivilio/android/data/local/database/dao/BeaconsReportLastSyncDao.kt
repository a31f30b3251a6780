package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.BeaconsReportLastSyncEntity
import kotlinx.coroutines.flow.Flow

/**
 * Keeps a last-sync record per organisation.
 */
@Dao
interface BeaconsReportLastSyncDao {
    /**
     * REPLACE overwrites a stored sync row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReportLastSync(feature: List<BeaconsReportLastSyncEntity>)


    /**
     * Emits again on any change to the table, not only to this org's row; null while none is
     * stored.
     */
    @Query("SELECT * FROM beacon_report_sync_time where orgId = :orgId")
    fun getOrgLastSync(orgId:String): Flow<BeaconsReportLastSyncEntity?>

    @Query("DELETE FROM beacon_report_sync_time")
    suspend fun clearBeaconReportLastSync()
}
