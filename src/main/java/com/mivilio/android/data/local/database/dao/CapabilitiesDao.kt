/*
 * Writes capability rows, replacing any with a conflicting key, reads them all back in one
 * blocking call, and empties the whole table.
 */
package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.CapabilityEntity

@Dao
interface CapabilitiesDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCapabilities(capabilities: List<CapabilityEntity>)

    @Query("select * from capability")
    fun getCapabilities(): List<CapabilityEntity>

    @Query("DELETE FROM capability")
    suspend fun clearCapabilities()
}
