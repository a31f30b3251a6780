package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Smallest asset projection: id, icon, trail colour and name.
 */
@Entity(tableName = "asset")
data class AssetMinimal(
    @PrimaryKey
    var assetId: Long,
    var iconId: String,
    var trailColour: String,
    var name: String,
)
