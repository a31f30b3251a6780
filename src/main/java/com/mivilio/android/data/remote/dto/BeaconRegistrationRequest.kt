/*
 * Registration request body whose allowDeviceTransfer defaults to false when omitted.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconRegistrationRequest(
    val make: String,
    val model: String,
    val allowDeviceTransfer: Boolean = false,
)
