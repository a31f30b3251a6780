/*
 * Holds an organisation's id and name, both required in JSON.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganisationData(
    val id: String,
    val name: String
)
