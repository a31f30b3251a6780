/*
 * Carries one feature key string, required and non-null in JSON.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganisationFeaturesData(
    val featureKey: String
)
