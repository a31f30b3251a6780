package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.BeaconReportEntity
import kotlinx.coroutines.flow.Flow

/**
 * Not suspend, so calls must run off the main thread unless the database allows main-thread
 * queries.
 */
@Dao
interface BeaconReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBeaconReport(feature: List<BeaconReportEntity>)
    /**
     * Re-emits on every change to the beaconReport table.
     */
    @Query("SELECT * FROM beaconReport order by x asc")
    fun getBeaconReport(): Flow<List<BeaconReportEntity>>
    /**
     * An empty list expands to "in ()", which deletes nothing.
     */
    @Query("delete FROM beaconReport where reportId in (:reportIds)")
    fun deleteSelectedBeaconReports(reportIds : List<Long>)
    @Query("DELETE from beaconReport")
    suspend fun clearBeaconReport()

}
