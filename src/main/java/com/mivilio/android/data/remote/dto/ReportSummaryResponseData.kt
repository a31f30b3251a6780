/*
 * Container that holds the reportSummaries list as a single required JSON field.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportSummaryResponseData(
    var reportSummaries: List<ReportSummaryDto>

)
