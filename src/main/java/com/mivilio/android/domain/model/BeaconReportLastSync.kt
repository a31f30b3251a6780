/*
 * Pairs an orgId string with a Long timestamp; neither field may be null.
 */
package com.mivilio.android.domain.model

data class BeaconReportLastSync(
    val orgId: String,
    val timestamp: Long
)
