/*
 * Immutable record of one asset: its id, icon, category, name and trail colour are required, many
 * other details may be null, and the report count defaults to zero.
 */
package com.mivilio.android.domain.model

data class Asset(
    val assetId: Long,
    val iconId: String,
    val category: String,
    val deviceId: Long?,
    val make: String?,
    val messagingHandle: String?,
    val model: String?,
    val name: String,
    val ownerId: String?,
    val ownerName: String?,
    val registration: String?,
    val tailNumber: String?,
    val trailColour: String,
    val variant: String?,
    val colour: String?,
    val latestReport: ReportMinimal?,
    val reportCount: Int = 0
)
