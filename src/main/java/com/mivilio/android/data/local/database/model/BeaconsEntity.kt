package com.mivilio.android.data.local.database.model

import androidx.room.Entity

/**
 * orgId is the key, so each org keeps one beaconId.
 */
@Entity(
    tableName = "org_beacon_ids",
    primaryKeys = ["orgId"]
)
data class BeaconsEntity(
    val orgId: String,
    val beaconId: String
)
