/*
 * Moshi-serializable record of a device id, a day, and first and last Long values.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportSummaryDto(
    var deviceId: Int,
    var day: Long,
    var first: Long,
    var last: Long

)
