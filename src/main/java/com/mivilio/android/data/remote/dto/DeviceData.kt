/*
 * Holds one device record: assetId, id, make and model must be present, and every other field may
 * be null.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceData(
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
)
