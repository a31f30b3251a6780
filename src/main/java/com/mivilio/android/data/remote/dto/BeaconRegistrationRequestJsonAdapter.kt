/*
 * Converts BeaconRegistrationRequest to and from JSON and keeps the Kotlin default for
 * allowDeviceTransfer when that key is absent. fromJson records in a bit mask whether the
 * defaulted parameter was seen. If allowDeviceTransfer arrived, it calls the normal constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor through reflection and caches that
 * Constructor for later calls. make and model are required on both paths.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class BeaconRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconRegistrationRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("make", "model", "allowDeviceTransfer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "make")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allowDeviceTransfer")

    @Volatile
    private var constructorRef: Constructor<BeaconRegistrationRequest>? = null

    override fun toJson(writer: JsonWriter, value: BeaconRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("make")
        stringAdapter.toJson(writer, value.make)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("allowDeviceTransfer")
        booleanAdapter.toJson(writer, value.allowDeviceTransfer)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BeaconRegistrationRequest {
        var make: String? = null
        var model: String? = null
        // Only a placeholder: when the key is absent, the defaults constructor ignores this
        // argument because bit 2 of the mask stays set.
        var allowDeviceTransfer: Boolean = false
        // With all bits set, every defaultable parameter still takes its default; a set bit at a
        // parameter's index tells the synthetic constructor to apply that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    make =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("make", "make", reader)

                1 ->
                    model =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)

                2 -> {
                    allowDeviceTransfer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowDeviceTransfer",
                        "allowDeviceTransfer",
                        reader,
                    )
                    // Clears bit 2 (value 4), which is the index of allowDeviceTransfer: -1 and
                    // 0xfffffffb gives 0xfffffffb, that is, -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"make":"A","model":"B"} leaves mask0 at -1 and takes the reflective
        // branch, which yields allowDeviceTransfer = false; adding "allowDeviceTransfer":true
        // makes mask0 -5 and takes the direct call.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BeaconRegistrationRequest(
                make = make ?: throw Util.missingProperty("make", "make", reader),
                model = model ?: throw Util.missingProperty("model", "model", reader),
                allowDeviceTransfer = allowDeviceTransfer,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BeaconRegistrationRequest> =
                this.constructorRef ?:
                    BeaconRegistrationRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The arguments follow the looked-up signature: the three properties, then the mask,
            // then null in the DefaultConstructorMarker slot; make and model are checked before
            // the call.
            return localConstructor.newInstance(
                make ?: throw Util.missingProperty("make", "make", reader),
                model ?: throw Util.missingProperty("model", "model", reader),
                allowDeviceTransfer,
                mask0,
                null,
            )
        }
    }

    /**
     * 47 is the length of GeneratedJsonAdapter(BeaconRegistrationRequest).
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("BeaconRegistrationRequest").append(')')
        }
}
