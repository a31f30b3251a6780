/*
 * Converts CapabilityData to and from a JSON object with seven keys, all required and none
 * nullable. fromJson reads the keys in any order into local variables and drops unknown keys. It
 * builds the object only after the whole JSON object has been consumed. toJson writes the seven
 * keys in a fixed order. Two shared child adapters do the per-value work, one for strings and one
 * for ints.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CapabilityDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CapabilityData>() {
  /**
   * The key order here fixes the indices that selectName returns below, so index 0 is capability
   * and 6 is unit; reordering names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("capability",
      "constraints", "id", "parameters", "scriptId", "transport", "unit")

  /**
   * One string adapter serves all five string fields, and one int adapter serves both id and
   * scriptId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "capability")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): CapabilityData {
    var capability: String? = null
    var constraints: String? = null
    var id: Int? = null
    var parameters: String? = null
    var scriptId: Int? = null
    var transport: String? = null
    var unit: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"id":3,"unit":"C","extra":1}, selectName yields 2, then 6, then -1; a key seen
      // twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> capability = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("capability", "capability", reader)
        1 -> constraints = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("constraints", "constraints", reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> parameters = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parameters", "parameters", reader)
        4 -> scriptId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scriptId", "scriptId",
            reader)
        5 -> transport = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transport", "transport", reader)
        6 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen are still null here, so the example above fails with a missing-property
    // error for capability, the first check in this list.
    return CapabilityData(
        capability = capability ?: throw Util.missingProperty("capability", "capability", reader),
        constraints = constraints ?: throw Util.missingProperty("constraints", "constraints", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader),
        scriptId = scriptId ?: throw Util.missingProperty("scriptId", "scriptId", reader),
        transport = transport ?: throw Util.missingProperty("transport", "transport", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  /**
   * Every field is emitted on each call, so the output always has all seven keys in options order.
   */
  override fun toJson(writer: JsonWriter, value_: CapabilityData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("capability")
    stringAdapter.toJson(writer, value_.capability)
    writer.name("constraints")
    stringAdapter.toJson(writer, value_.constraints)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("parameters")
    stringAdapter.toJson(writer, value_.parameters)
    writer.name("scriptId")
    intAdapter.toJson(writer, value_.scriptId)
    writer.name("transport")
    stringAdapter.toJson(writer, value_.transport)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of "GeneratedJsonAdapter(CapabilityData)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CapabilityData").append(')') }
}
