/*
 * Holds one device row in Room, linking deviceId and assetId to owner, make, model, serials and
 * key.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id stays null until insert, when Room generates it.
 */
@Entity(tableName = "device")
data class DeviceEntity(
        @PrimaryKey(autoGenerate = true) var id: Int? = null,
        var deviceId: Long,
        var assetId: Long,
        var systemAssetId: Long?,
        var ownerId: String?,
        var ownerName: String?,
        var make: String,
        var model: String,
        var miviLioSerial: String?,
        var imei: String?,
        var manufacturerSerial: String?,
        var deviceKey: String?,
        var scriptId: Int?
)
