/*
 * Holds a response's features list; the key must be present.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganisationFeaturesDto(
    val features: List<OrganisationFeaturesData>
)
