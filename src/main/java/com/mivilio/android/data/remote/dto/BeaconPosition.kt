/*
 * Holds one beacon position fix; Moshi generates its JSON adapter from these properties.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconPosition(
    val latitude: Double,
    val longitude: Double,
    val altitudeM: Int,
    val speedKmh: Int,
    val track: Int,
    val dilutionOfPrecision: Double
)
