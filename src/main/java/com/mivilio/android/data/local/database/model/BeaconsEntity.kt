package com.mivilio.android.data.local.database.model

import androidx.room.Entity

/**
 * The composite key lets one beaconId appear under several orgs, but not twice per org.
 */
@Entity(
    tableName = "Beacons",
    primaryKeys = ["orgId", "beaconId"]
)
data class BeaconsEntity(
    val orgId: String,
    val beaconId: String
)
