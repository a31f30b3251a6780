package com.mivilio.android.data.local.database.model

/**
 * The id starts null and can be set later; selected defaults to false.
 */
data class OrganisationEntity (
    var id : Int? = null,

    val orgId : String,
    val name : String,
    val selected : Boolean = false
) {
}
