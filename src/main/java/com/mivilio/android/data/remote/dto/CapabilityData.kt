/*
 * Holds one capability's seven fields, none of which is nullable or has a default value.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CapabilityData(
    val capability: String,
    val constraints: String,
    val id: Int,
    val parameters: String,
    val scriptId: Int,
    val transport: String,
    val unit: String
)
