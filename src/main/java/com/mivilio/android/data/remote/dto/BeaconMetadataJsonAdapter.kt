/*
 * Converts BeaconMetadata to and from a JSON object holding a single required battery integer,
 * using one Moshi delegate adapter; unknown keys are skipped when reading.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BeaconMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BeaconMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("battery")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "battery")

  /**
   * Null input throws; nullSafe() allows it.
   */
  public override fun toJson(writer: JsonWriter, value: BeaconMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("battery")
    intAdapter.toJson(writer, value.battery)
    writer.endObject()
  }

  /**
   * Battery must be present: if the key never appears, missingProperty is thrown after the object
   * closes, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): BeaconMetadata {
    var battery: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> battery = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("battery", "battery",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BeaconMetadata(
        battery = battery ?: throw Util.missingProperty("battery", "battery", reader)
    )
  }

  /**
   * A capacity of 36 equals 21 characters of GeneratedJsonAdapter(, 14 of BeaconMetadata and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BeaconMetadata").append(')') }
}
