/*
 * Holds two required flags and a response flag that defaults to true when omitted.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconReportsResponse(
    val hasSeat: Boolean,
    val anotherDeviceRegistered: Boolean,
    val response: Boolean = true
)
