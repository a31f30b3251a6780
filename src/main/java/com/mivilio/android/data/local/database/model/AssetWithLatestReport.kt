package com.mivilio.android.data.local.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Matches reports by assetId. The relation itself does not pick the newest report; null when none
 * exist.
 */
data class AssetWithLatestReport(
    @Embedded val asset: AssetEntity,
    @Relation(
        parentColumn = "assetId",
        entityColumn = "assetId"
    )
    val report: ReportEntity?
)
