/*
 * Room row that summarises a device's reports for one day.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity

/**
 * The composite key allows one row per device per day.
 */
@Entity(tableName = "report_summary", primaryKeys = ["deviceId", "day"])
data class ReportSummaryEntity (
    var deviceId : Int,
    var day: Long,
    var first: Long,
    var last: Long
) {
}
