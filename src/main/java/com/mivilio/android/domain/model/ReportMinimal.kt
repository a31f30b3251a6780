/*
 * Slimmer report with non-null position, course and motion, without battery, validity, transmitted
 * time or package; text defaults to null when omitted.
 */
package com.mivilio.android.domain.model

data class ReportMinimal(
    val reportId: Long,
    val assetId: Long,
    val deviceId: Long,
    val events: List<String>,
    val course: Int,

    val latitude: Double,
    val longitude: Double,
    val speed: Double,
    val altitude: Double,
    val gateway: String,
    val received: Long,
    val logged: Long,
    val text: String? = null
)
