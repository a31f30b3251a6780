/*
 * Wraps a response's organisations array; the list itself is required.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganisationDto(
    val organisations: List<OrganisationData>
)
