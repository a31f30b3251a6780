/*
 * Request body for a beacon report: version and timestamp strings, a list of event strings, and an
 * optional position and metadata. equals compares all five properties.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconReportRequest(
    val version: String,
    val timestamp: String,
    val events: List<String>,
    val position: BeaconPosition?,
    val metadata: BeaconMetadata?,
) {
    // Equal only to instances of exactly this class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also fails here, because null?.javaClass is null and so differs from this
        // class.
        if (javaClass != other?.javaClass) return false

        other as BeaconReportRequest

        if (version != other.version) return false
        if (timestamp != other.timestamp) return false
        if (events != other.events) return false
        if (position != other.position) return false
        if (metadata != other.metadata) return false

        return true
    }
}
