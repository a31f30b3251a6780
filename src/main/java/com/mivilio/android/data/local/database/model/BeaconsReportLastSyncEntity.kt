/*
 * Stores one sync timestamp per orgId in Room, since orgId alone is the primary key.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity

@Entity(
    tableName = "beacon_report_sync_time",
    primaryKeys = ["orgId"]
)
data class BeaconsReportLastSyncEntity(
    val orgId: String,
    val timestamp: Long
)
