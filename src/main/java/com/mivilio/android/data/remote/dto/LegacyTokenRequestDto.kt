/*
 * Carries usercode and password, both required, as one JSON object.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyTokenRequestDto(
    var usercode: String,
    var password: String
)
