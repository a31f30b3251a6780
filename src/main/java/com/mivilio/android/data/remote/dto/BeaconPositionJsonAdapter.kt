/*
 * Converts BeaconPosition to and from a JSON object with six fixed keys, using shared Moshi
 * adapters for the Double and Int fields. toJson writes every property in one fixed order.
 * fromJson reads the keys in any order into nullable locals and builds the object only after the
 * whole JSON object has been consumed. Every key is required: an absent key raises
 * missingProperty, a decoded null raises unexpectedNull, and unknown keys are skipped.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BeaconPositionJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconPosition>() {
    /**
     * The order of keys here sets the index that selectName returns, and the when branches in
     * fromJson match on that index, so reordering or inserting a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "latitude",
            "longitude",
            "altitudeM",
            "speedKmh",
            "track",
            "dilutionOfPrecision"
        )

    /**
     * This one Double adapter serves latitude, longitude and dilutionOfPrecision, and the Int
     * adapter below serves altitudeM, speedKmh and track.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "altitudeM")

    /**
     * A null value throws instead of being written as JSON null, so nullable positions must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BeaconPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("altitudeM")
        intAdapter.toJson(writer, value.altitudeM)
        writer.name("speedKmh")
        intAdapter.toJson(writer, value.speedKmh)
        writer.name("track")
        intAdapter.toJson(writer, value.track)
        writer.name("dilutionOfPrecision")
        doubleAdapter.toJson(writer, value.dilutionOfPrecision)
        writer.endObject()
    }

    /**
     * If a key repeats, the later value replaces the earlier one, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): BeaconPosition {
        var latitude: Double? = null
        var longitude: Double? = null
        var altitudeM: Int? = null
        var speedKmh: Int? = null
        var track: Int? = null
        var dilutionOfPrecision: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    latitude =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                1 ->
                    longitude =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                2 ->
                    altitudeM =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altitudeM", "altitudeM", reader)

                3 ->
                    speedKmh =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speedKmh", "speedKmh", reader)

                4 ->
                    track = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("track", "track", reader)

                5 ->
                    dilutionOfPrecision =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dilutionOfPrecision",
                                "dilutionOfPrecision",
                                reader,
                            )
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when several keys are missing, the error names the
        // first absent one in the order latitude, longitude, altitudeM, speedKmh, track,
        // dilutionOfPrecision.
        return BeaconPosition(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            altitudeM = altitudeM ?: throw Util.missingProperty("altitudeM", "altitudeM", reader),
            speedKmh = speedKmh ?: throw Util.missingProperty("speedKmh", "speedKmh", reader),
            track = track ?: throw Util.missingProperty("track", "track", reader),
            dilutionOfPrecision =
                dilutionOfPrecision
                    ?: throw Util.missingProperty(
                        "dilutionOfPrecision",
                        "dilutionOfPrecision",
                        reader,
                    ),
        )
    }

    /**
     * The capacity of 36 is the length of GeneratedJsonAdapter(BeaconPosition): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("BeaconPosition").append(')')
        }
}
