/*
 * Stores beacon reports, replacing rows with a conflicting key, exposes them oldest first as a
 * Flow, and deletes them either by id or all at once.
 */
package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.BeaconReportEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BeaconReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBeaconReport(feature: List<BeaconReportEntity>)
    /**
     * Oldest first; re-emits on every change to the beacon_report table.
     */
    @Query("SELECT * FROM beacon_report order by received asc")
    fun getBeaconReport(): Flow<List<BeaconReportEntity>>
    /**
     * Deletes only the rows whose id is in reportIds, so an empty list deletes nothing.
     */
    @Query("delete FROM beacon_report where id in (:reportIds)")
    fun deleteSelectedBeaconReports(reportIds : List<Long>)
    @Query("DELETE FROM beacon_report")
    suspend fun clearBeaconReport()

}
