/*
 * Carries one report for an asset and device: battery, validity, events, nullable position and
 * motion values, gateway, three time values and optional package and text.
 */
package com.mivilio.android.domain.model

data class Report(
    val reportId: Long,
    val assetId: Long,
    val deviceId: Long,

    val battery: Int,
    val isValid: Boolean,
    val events: List<String>,
    val course: Int?,

    val latitude: Double?,
    val longitude: Double?,
    val speed: Double?,
    val altitude: Double?,
    val gateway: String,
    val received: Long,
    val logged: Long,
    val transmitted: Long,
    val reportPackage: String?,
    val text: String?
)
