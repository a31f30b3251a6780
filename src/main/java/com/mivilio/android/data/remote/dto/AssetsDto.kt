/*
 * Moshi shape of one asset from the assets list, with its adapter generated at compile time.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Only category, id, name and assetIconId are non-null, so the adapter throws when any of them is
 * missing or null; externalId and tag accept any JSON value.
 */
@JsonClass(generateAdapter = true)
data class AssetsDto(
    val archived: Boolean?,
    val callSign: String?,
    val category: String,
    val colour: String?,
    val defaultImageAttribution: String?,
    val deviceId: Long?,
    val deviceImei: String?,
    val deviceMake: String?,
    val deviceManufacturerSerial: String?,
    val deviceModel: String?,
    val deviceMiviLioSerial: String?,
    val email: String?,
    val externalId: Any?,
    val id: Long,
    val imageUrl: String?,
    val make: String?,
    val messagingHandle: String?,
    val model: String?,
    val name: String,
    val noLongerShared: Boolean?,
    val operatorId: String?,
    val ownerId: String?,
    val ownerName: String?,
    val phone: String?,
    val tag: Any?,
    val tailNumber: String?,
    val variant: String?,
    val watchlistGroup: String?,
    val assetIconId: String
)
