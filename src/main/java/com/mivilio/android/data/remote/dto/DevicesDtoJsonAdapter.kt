/*
 * Converts DevicesDto to and from {"devices": [...]}. The array goes to a list adapter, which
 * reads each element as DeviceData through the same Moshi instance.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DevicesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DevicesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  /**
   * The List<DeviceData> type is built at runtime because a class literal cannot carry the element
   * type.
   */
  private val listOfDeviceDataAdapter: JsonAdapter<List<DeviceData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceData::class.java),
      emptySet(), "devices")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): DevicesDto {
    var devices: List<DeviceData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null devices value fails here, but an empty array gives an empty list and is accepted.
        0 -> devices = listOfDeviceDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("devices", "devices", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a devices key, such as {}, ends in a missing-property error.
    return DevicesDto(
        devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DevicesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    listOfDeviceDataAdapter.toJson(writer, value_.devices)
    writer.endObject()
  }

  /**
   * 32 is the exact length of "GeneratedJsonAdapter(DevicesDto)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DevicesDto").append(')') }
}
