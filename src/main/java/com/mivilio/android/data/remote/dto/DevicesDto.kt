/*
 * Wraps the list of devices received as one JSON object.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicesDto(
  val devices: List<DeviceData>,
)
