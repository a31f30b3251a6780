/*
 * One beacon reading in which only the received timestamp is required; every other field,
 * including the position, defaults to null.
 */
package com.mivilio.android.domain.model

data class BeaconReport(
    val id: Long? = null,
    val event: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val speed: Double? = null,
    val track: Double? = null,
    val dop: Double? = null,
    val receivedTimestamp: Long,
    val battery: Double? = null
)
