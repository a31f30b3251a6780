/*
 * Reads and writes LegacyTokenRequestDto as a JSON object with usercode and password string
 * fields. One string adapter serves both fields. fromJson collects each value into a nullable
 * local while scanning names, skipping unknown ones, and builds the DTO after endObject only if
 * both were seen. toJson writes usercode first, then password.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacyTokenRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LegacyTokenRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("usercode", "password")

  /**
   * Looked up under the usercode label, yet it also decodes and writes password.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "usercode")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LegacyTokenRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): LegacyTokenRequestDto {
    var usercode: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Branches 0 and 1 follow the order of names in options; a JSON null for either field
        // throws at once.
        0 -> usercode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("usercode", "usercode", reader)
        1 -> password = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent field throws missingProperty; arguments are evaluated in order, so with both
    // absent usercode is the one reported.
    return LegacyTokenRequestDto(
        usercode = usercode ?: throw Util.missingProperty("usercode", "usercode", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LegacyTokenRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usercode")
    stringAdapter.toJson(writer, value_.usercode)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
