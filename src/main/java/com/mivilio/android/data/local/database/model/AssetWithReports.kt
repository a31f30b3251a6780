/*
 * Loads an asset with every report whose assetId equals its own, or an empty list when none.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class AssetWithReports(
    @Embedded val asset: AssetEntity,
    @Relation(
        parentColumn = "assetId",
        entityColumn = "assetId"
    )
    val report: List<ReportEntity>
)
