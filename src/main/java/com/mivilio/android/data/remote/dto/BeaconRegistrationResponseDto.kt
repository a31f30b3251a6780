/*
 * Registration response holding a device key and the anotherDeviceRegistered flag.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconRegistrationResponseDto(
    val deviceKey: String,
    val anotherDeviceRegistered: Boolean,
)
