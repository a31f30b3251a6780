/*
 * Reads and writes BeaconReportsResponse as a JSON object with the boolean keys hasSeat,
 * anotherDeviceRegistered and response. fromJson records in a bit mask whether the defaulted
 * parameter was seen. It then calls either the primary constructor or, when response was absent,
 * the defaults constructor found by reflection and cached in constructorRef. toJson always writes
 * all three keys.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeaconReportsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BeaconReportsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasSeat",
        "anotherDeviceRegistered", "response")

    /**
     * One boolean adapter serves all three fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasSeat")

    /**
     * Filled lazily on the first parse that lacks response, and volatile so other threads see the
     * cached constructor. Concurrent first calls may each look it up and store equivalent
     * constructors.
     */
    @Volatile
    private var constructorRef: Constructor<BeaconReportsResponse>? = null

    override fun fromJson(reader: JsonReader): BeaconReportsResponse {
        var hasSeat: Boolean? = null
        var anotherDeviceRegistered: Boolean? = null
        // The false start value is a placeholder: when response is absent, the defaults
        // constructor ignores it because mask bit 2 stays set.
        var response: Boolean = false
        // Each set bit marks a parameter still to take its default. Only bit 2 (value 4, the third
        // parameter response) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasSeat = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasSeat", "hasSeat", reader)
                1 -> anotherDeviceRegistered = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("anotherDeviceRegistered", "anotherDeviceRegistered",
                reader)
                2 -> {
                    response = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("response", "response", reader)
                    // 0xfffffffb is -5, which is all bits but bit 2, so reading response turns
                    // mask from -1 into -5.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"hasSeat":true,"anotherDeviceRegistered":false} leaves mask at -1, so this
        // branch is skipped and the defaults constructor sets response to true.
        if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, so the primary constructor can be called directly.
            return BeaconReportsResponse(
                hasSeat ?: throw Util.missingProperty("hasSeat", "hasSeat", reader),
                anotherDeviceRegistered ?: throw Util.missingProperty("anotherDeviceRegistered",
                    "anotherDeviceRegistered", reader),
                response)
        }
        // Reflectively invoke the synthetic defaults constructor, which applies default argument values
        // for parameters missing from the JSON.
        val localConstructor: Constructor<BeaconReportsResponse> = this.constructorRef ?:
            BeaconReportsResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The arguments follow the constructor signature: the three booleans, then the mask, then
        // null for the marker parameter. hasSeat and anotherDeviceRegistered have no defaults, so
        // their absence still throws.
        return localConstructor.newInstance(
            hasSeat ?: throw Util.missingProperty("hasSeat", "hasSeat", reader),
            anotherDeviceRegistered ?: throw Util.missingProperty("anotherDeviceRegistered",
            "anotherDeviceRegistered", reader),
            response,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BeaconReportsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasSeat")
        booleanAdapter.toJson(writer, value.hasSeat)
        writer.name("anotherDeviceRegistered")
        booleanAdapter.toJson(writer, value.anotherDeviceRegistered)
        writer.name("response")
        booleanAdapter.toJson(writer, value.response)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BeaconReportsResponse)"
}
