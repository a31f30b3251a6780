/*
 * Write-only access to org_features: inserts replace conflicting rows, and clearFeatures deletes
 * every row.
 */
package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.FeaturesEntity

@Dao
interface FeaturesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFeatures(feature: List<FeaturesEntity>)
    @Query("DELETE FROM org_features")
    suspend fun clearFeatures()

}
