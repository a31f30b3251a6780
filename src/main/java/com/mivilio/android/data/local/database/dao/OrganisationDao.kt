package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivilio.android.data.local.database.model.OrganisationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OrganisationDao{

    /**
     * Blocking. Existing organisations with the same key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrganisations(organisations: List<OrganisationEntity>)

    /**
     * Any positive selected value counts. If several rows match, only the first is emitted. Null
     * when none match.
     */
    @Query("select * from organisations where selected > 0")
    fun getSelectedOrganisationByFlow(): Flow<OrganisationEntity?>

    @Query("select * from organisations where selected > 0")
    suspend fun getSelectedOrganisation(): OrganisationEntity?

    @Query("select * from organisations")
    suspend fun getOrganisations(): List<OrganisationEntity?>

    /**
     * Matches by primary key. If no row matches, nothing is written or inserted.
     */
    @Update
    fun updateOrganisation(item:OrganisationEntity)

    @Query("DELETE from organisations")
    suspend fun clearOrganisation()
}
