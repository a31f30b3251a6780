/*
 * Parses and writes CapabilitiesDto as a JSON object whose only recognised key is capabilities,
 * delegating the array to a Moshi adapter for List<CapabilityData>. Other keys are skipped, and a
 * missing or null list throws.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CapabilitiesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CapabilitiesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("capabilities")

    /**
     * Each element's conversion comes from the adapter Moshi holds for CapabilityData, so
     * element-level rules live there.
     */
    private val listOfCapabilityDataAdapter: JsonAdapter<List<CapabilityData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CapabilityData::class.java),
        emptySet(), "capabilities")

    override fun fromJson(reader: JsonReader): CapabilitiesDto {
        reader.beginObject()
        var capabilities: List<CapabilityData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once, and a repeated key keeps the last list read.
                0 -> capabilities = listOfCapabilityDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("capabilities", "capabilities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without capabilities, such as {}, fails here with a missing-property error
        // rather than yielding an empty list.
        return CapabilitiesDto(
            capabilities ?: throw Util.missingProperty("capabilities", "capabilities", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CapabilitiesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capabilities")
        listOfCapabilityDataAdapter.toJson(writer, value.capabilities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CapabilitiesDto)"
}
