/*
 * Room row for one report from a device, holding its position, timing, events, battery and
 * validity flags.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * SQLite can use this composite index only for a leading prefix of its columns, so queries should
 * filter on received first.
 */
@Entity(tableName = "report", indices = [Index("received", "assetId", "isValid")])
data class ReportEntity(
    @PrimaryKey val reportId: Long,
    val assetId : Long,
    val deviceId: Long,
    val altitude: Double?,
    val course: Int?,
    val dop: Int?,
    val gateway: String?,
    val latitude: Double?,
    val logged: Long,
    val longitude: Double?,
    val reportPackage: String?,
    val received: Long,
    val sarState: Boolean,
    val speed: Double?,
    val text: String?,
    val transmitted: Long,
    val events: List<String>,
    val battery: Int,
    val fixQuality: String?,
    val isDerived: Boolean,
    val isValid: Boolean,
    )
