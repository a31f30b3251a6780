/*
 * Immutable device record: assetId, id, make and model are non-null, every other field is
 * nullable, and capabilities defaults to null when omitted.
 */
package com.mivilio.android.domain.model

data class Device(
    val assetId: Long,
    val deviceKey: String?,
    val id: Long,
    val imei: String?,
    val make: String,
    val manufacturerSerial: String?,
    val model: String,
    val ownerId: String?,
    val ownerName: String?,
    val scriptId: Int?,
    val systemAssetId: Long?,
    val miviLioSerial: String?,
    val capabilities: List<Capability>? = null,
)
