package com.mivilio.android.data.remote.dto

import com.squareup.moshi.g_2

/**
 * The list has no default, so a missing or null reportSummaries fails parsing.
 */
@g_2(generateAdapter = true)
data class ReportSummaryResponseData(
    var reportSummaries: List<ReportSummaryDto>

)
