package com.mivilio.android.data.remote.dto

import com.squareup.moshi.g_2

/**
 * None of the four properties has a default, so the adapter requires every key.
 */
@g_2(generateAdapter = true)
data class ReportSummaryDto(
    var deviceId: Int,
    var day: Long,
    var first: Long,
    var last: Long

)
