/*
 * Wraps a required list of CapabilityData under the key capabilities.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CapabilitiesDto(
    val capabilities: List<CapabilityData>
)
