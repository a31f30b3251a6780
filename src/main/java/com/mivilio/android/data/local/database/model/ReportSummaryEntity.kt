package com.mivilio.android.data.local.database.model

/**
 * Carries first and last for a deviceId and day; every field is mutable.
 */
data class ReportSummaryEntity (
    var deviceId : Int,
    var day: Long,
    var first: Long,
    var last: Long
) {
}
