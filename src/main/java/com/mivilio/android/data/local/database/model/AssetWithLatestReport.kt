package com.mivilio.android.data.local.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Pairs the asset with the report named by its latestReportId; null when it has none.
 */
data class AssetWithLatestReport(
    @Embedded val asset: AssetEntity,
    @Relation(
        parentColumn = "latestReportId",
        entityColumn = "reportId"
    )
    val report: ReportEntity?
)
