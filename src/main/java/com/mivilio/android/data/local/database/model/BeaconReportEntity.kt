/*
 * Holds one beacon report as a Room row, with every reading optional except the received time.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id is null before insert; Room then generates it.
 */
@Entity(tableName = "beacon_report")
data class BeaconReportEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val event: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val speed: Double? = null,
    val track: Double? = null,
    val dop: Double? = null,
    val received: Long,
    val battery: Double? = null 
)
