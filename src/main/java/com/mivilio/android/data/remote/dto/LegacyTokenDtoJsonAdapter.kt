/*
 * Converts LegacyTokenDto to and from a JSON object with a single token field. fromJson walks the
 * object's names, keeps the token string and skips any other name, then builds the DTO once the
 * object is closed. toJson writes the one field back out through the same string adapter.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacyTokenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LegacyTokenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LegacyTokenDto").append(')') }

  override fun fromJson(reader: JsonReader): LegacyTokenDto {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, so 0 means token and -1 means any
      // unlisted name; a repeated token key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so an absent token throws here, while an explicit JSON null has
    // already thrown inside the loop.
    return LegacyTokenDto(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LegacyTokenDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
