/*
 * Keeps the stored organisations, one marked by the selected flag, and reads the selected one
 * either once as an entity or as a Flow of the domain Organisation that carries the total row
 * count.
 */
package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivilio.android.data.local.database.model.OrganisationEntity
import com.mivilio.android.domain.model.Organisation
import kotlinx.coroutines.flow.Flow

@Dao
interface OrganisationDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrganisations(organisations: List<OrganisationEntity>)

    /**
     * The selected organisation with the number of stored organisations. If several rows match,
     * only the first is emitted. Null when none match.
     */
    @Query("""
            SELECT org.*, count.orgCount
            FROM organisation org
            CROSS JOIN (SELECT COUNT(id) as orgCount FROM organisation) as count
            WHERE org.selected = 1;
        """)
    fun getSelectedOrganisationByFlow(): Flow<Organisation?>

    /**
     * Returns the first matching row if several are flagged selected, and null if none is.
     */
    @Query("Select * FROM organisation where selected = 1")
    suspend fun getSelectedOrganisation(): OrganisationEntity?

    @Query("""
            SELECT * FROM organisation;
        """)
    suspend fun getOrganisations(): List<OrganisationEntity>

    /**
     * Matches the stored row by the entity's primary key; if no row has that key, nothing changes.
     */
    @Update
    fun updateOrganisation(item:OrganisationEntity)

    @Query("DELETE FROM organisation")
    suspend fun clearOrganisation()
}
