package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Reads only the asset columns needed to label a report.
 */
@Entity(tableName = "asset")
data class AssetForReportMinimal(

    @PrimaryKey
    var assetId: Long,
    var iconId: String,
    var trailColour: String,
    var name: String,
    var make: String?,
    var model: String?,
    var variant: String?

)
