/*
 * Converts BeaconRegistrationResponseDto to and from a JSON object with the keys deviceKey and
 * anotherDeviceRegistered. toJson writes both keys in that order. fromJson accepts them in any
 * order, skips unknown keys and requires both: it raises missingProperty when one is absent and
 * unexpectedNull when one decodes to null.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BeaconRegistrationResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconRegistrationResponseDto>() {
    /**
     * selectName returns index 0 for deviceKey and 1 for anotherDeviceRegistered, and the when
     * branches below rely on that.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceKey", "anotherDeviceRegistered")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "anotherDeviceRegistered")

    /**
     * A null value throws rather than being written as JSON null, so wrap the adapter with
     * nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: BeaconRegistrationResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceKey")
        stringAdapter.toJson(writer, value.deviceKey)
        writer.name("anotherDeviceRegistered")
        booleanAdapter.toJson(writer, value.anotherDeviceRegistered)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BeaconRegistrationResponseDto {
        var deviceKey: String? = null
        // Kept as a nullable Boolean so that an absent key can be told apart from false; a plain
        // false default would hide a missing key.
        var anotherDeviceRegistered: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    deviceKey =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceKey",
                            "deviceKey",
                            reader,
                        )

                1 -> anotherDeviceRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "anotherDeviceRegistered",
                    "anotherDeviceRegistered",
                    reader,
                )
            }
        }
        reader.endObject()
        return BeaconRegistrationResponseDto(
            deviceKey = deviceKey ?: throw Util.missingProperty("deviceKey", "deviceKey", reader),
            anotherDeviceRegistered =
                anotherDeviceRegistered ?: throw Util.missingProperty(
                    "anotherDeviceRegistered",
                    "anotherDeviceRegistered",
                    reader,
                ),
        )
    }

    /**
     * 51 matches the length of GeneratedJsonAdapter(BeaconRegistrationResponseDto).
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("BeaconRegistrationResponseDto").append(')')
        }
}
