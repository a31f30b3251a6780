/*
 * Describes one report record read from JSON: identifiers, battery, timestamps, the events list
 * and three flags are required, while position, motion and text fields may be null.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportData(
    val id: Long,
    val assetId: Long,
    val battery: Int,
    val deviceId: Long,
    val received: Long,
    val logged: Long,
    val transmitted: Long,
    val events: List<String>,
    val latitude: Double?,
    val longitude: Double?,
    val speed: Double?,
    val course: Int?,
    val altitude: Double?,
    val dop: Int?,
    val fixQuality: String?,
    val gateway: String?,
    val isDerived: Boolean,
    val isValid: Boolean,
    val `package`: String?,
    val sarState: Boolean,
    val text: String?
)
