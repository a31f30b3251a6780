/*
 * Query result of asset columns plus a column named reportCount.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Embedded

data class AssetWithReportCount(
    @Embedded val asset: AssetEntity,
    val reportCount: Int
)
