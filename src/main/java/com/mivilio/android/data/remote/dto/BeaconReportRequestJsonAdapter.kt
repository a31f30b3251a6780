/*
 * Converts BeaconReportRequest to and from a JSON object with the keys version, timestamp, events,
 * position and metadata. fromJson walks the object once. It matches each key against options,
 * hands the value to a field adapter taken from the Moshi instance at construction, and builds the
 * request after the closing brace. version, timestamp and events are required and non-null, while
 * position and metadata may be absent or null. toJson writes all five keys in that fixed order.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BeaconReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BeaconReportRequest>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "timestamp",
        "events", "position", "metadata")

    /**
     * Shared by version and timestamp.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "version")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "events")

    private val nullableBeaconPositionAdapter: JsonAdapter<BeaconPosition?> =
        moshi.adapter(BeaconPosition::class.java, emptySet(), "position")

    private val nullableBeaconMetadataAdapter: JsonAdapter<BeaconMetadata?> =
        moshi.adapter(BeaconMetadata::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): BeaconReportRequest {
        reader.beginObject()
        var version: String? = null
        var timestamp: String? = null
        var events: List<String>? = null
        var position: BeaconPosition? = null
        var metadata: BeaconMetadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while an absent key is only caught after
                // the loop. A repeated key overwrites the earlier value.
                0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                1 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp", reader)
                2 -> events = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("events", "events", reader)
                // Null and absent both leave position as null, which the request accepts.
                3 -> position = nullableBeaconPositionAdapter.fromJson(reader)
                4 -> metadata = nullableBeaconMetadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in the order version, timestamp, events, so only the
        // first absent one is reported.
        return BeaconReportRequest(
            version ?: throw Util.missingProperty("version", "version", reader),
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            events ?: throw Util.missingProperty("events", "events", reader),
            position, metadata)
    }

    override fun toJson(writer: JsonWriter, value: BeaconReportRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("events")
        listOfStringAdapter.toJson(writer, value.events)
        writer.name("position")
        nullableBeaconPositionAdapter.toJson(writer, value.position)
        writer.name("metadata")
        nullableBeaconMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BeaconReportRequest)"
}
