/*
 * Holds the top-level JSON object, whose required reports key is a list of ReportData.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportDto(
    val reports: List<ReportData>
)
