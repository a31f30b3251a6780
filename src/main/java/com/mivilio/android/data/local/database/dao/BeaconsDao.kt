package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.BeaconsEntity

/**
 * Insert and read are blocking. Only the deletes suspend.
 */
@Dao
interface BeaconsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBeaconRegistrationIds(feature: List<BeaconsEntity>)
    /**
     * Null when no id is stored for orgId.
     */
    @Query("SELECT * FROM org_beacon_ids where orgId = :orgId")
    fun getBeaconRegistrationId(orgId:String): BeaconsEntity?
    /**
     * Removes the row for orgId. clearBeaconsData below removes all orgs.
     */
    @Query("DELETE FROM org_beacon_ids where orgId = :orgId")
    suspend fun deleteSelectedBeacon(orgId: String)
    @Query("DELETE FROM org_beacon_ids")
    suspend fun clearBeaconsData()

}
