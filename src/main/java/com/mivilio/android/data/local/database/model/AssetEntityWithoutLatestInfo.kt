package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column-subset view of the asset table, without latest-report fields. Each field name must
 * match an asset_info column.
 */
@Entity(tableName = "asset")
data class AssetEntityWithoutLatestInfo(

    @PrimaryKey
    var assetId: Long,
    var category: String,
    var deviceId: Long?,
    var iconId: String,
    var make: String?,
    var messagingHandle: String?,
    var model: String?,
    var name: String,
    var ownerId: String?,
    var ownerName: String?,
    var registration: String?,
    var tailNumber: String?,
    var trailColour: String,
    var variant: String?,
    var colour: String?
)
