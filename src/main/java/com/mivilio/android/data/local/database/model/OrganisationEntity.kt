/*
 * Room row for an organisation, with an orgId, a name and a selection flag.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id starts as null until one is assigned, and selected starts false.
 */
@Entity(tableName = "organisation")
data class OrganisationEntity (
    @PrimaryKey var id : Int? = null,

    val orgId : String,
    val name : String,
    val selected : Boolean = false
) {
}
