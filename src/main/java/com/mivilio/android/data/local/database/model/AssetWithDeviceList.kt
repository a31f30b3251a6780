/*
 * Loads an asset with the device sharing its deviceId, or null when none matches.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class AssetWithDeviceList(
    @Embedded val asset: AssetEntity,
    @Relation(
        parentColumn = "deviceId",
        entityColumn = "deviceId"
    )
    val device: DeviceWithCapabilities?
)
