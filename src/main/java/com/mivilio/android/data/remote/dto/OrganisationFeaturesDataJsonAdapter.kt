/*
 * Reads and writes OrganisationFeaturesData as a JSON object whose single required key,
 * featureKey, must hold a non-null string. The key table and the String adapter are created once
 * and shared by both directions, and any other key in the input is skipped.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrganisationFeaturesDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrganisationFeaturesData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("featureKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "featureKey")

  /**
   * 46 = 21 + 24 + 1 characters.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OrganisationFeaturesData").append(')')
      }

  public override fun fromJson(reader: JsonReader): OrganisationFeaturesData {
    var featureKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null here throws at once; a repeated featureKey keeps the last value read.
        0 -> featureKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureKey",
            "featureKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is consumed first, then its value of any shape, keeping the reader
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the loop never sets featureKey, so this throws naming featureKey.
    return OrganisationFeaturesData(
        featureKey = featureKey ?: throw Util.missingProperty("featureKey", "featureKey", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganisationFeaturesData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, because a null value was already refused above.
    writer.name("featureKey")
    stringAdapter.toJson(writer, value_.featureKey)
    writer.endObject()
  }
}
