/*
 * Maps OrganisationFeaturesDto to a JSON object whose one recognised key, features, holds an array
 * read and written through Moshi's List<OrganisationFeaturesData> adapter. Each array element must
 * meet OrganisationFeaturesData's own rule of a non-null featureKey, so one bad element fails the
 * whole read. Unknown keys are skipped, and output always has exactly the one features key.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrganisationFeaturesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrganisationFeaturesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val listOfOrganisationFeaturesDataAdapter: JsonAdapter<List<OrganisationFeaturesData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrganisationFeaturesData::class.java),
      emptySet(), "features")

  /**
   * 45 = 21 + 23 + 1 characters.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OrganisationFeaturesDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): OrganisationFeaturesDto {
    var features: List<OrganisationFeaturesData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // [] yields an empty list, while "features": null throws here, not at the missing-property
        // check.
        0 -> features = listOfOrganisationFeaturesDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("features", "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value lets unknown nested objects or arrays pass
          // without being parsed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with features still null only when the key was absent from the object.
    return OrganisationFeaturesDto(
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganisationFeaturesDto?) {
    // A null DTO is refused rather than written as JSON null; use nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    listOfOrganisationFeaturesDataAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
