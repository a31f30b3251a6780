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
     * Reads rows by orgId. If several rows share an orgId, only the first is returned.
     */
    @Query("SELECT * FROM beaconsData where orgId = :orgId")
    fun getBeaconRegistrationId(orgId:String): BeaconsEntity
    /**
     * Removes every row for orgId. clearBeaconsData below removes all orgs.
     */
    @Query("DELETE from beaconsData where orgId =:orgId")
    suspend fun deleteSelectedBeacon(orgId: String)
    @Query("DELETE from beaconsData")
    suspend fun clearBeaconsData()

}
