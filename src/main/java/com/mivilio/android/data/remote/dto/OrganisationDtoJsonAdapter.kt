/*
 * Maps OrganisationDto to a JSON object whose only recognised key, organisations, holds an array
 * handled by the List<OrganisationData> adapter Moshi resolves at construction. That list adapter
 * asks Moshi for the element type's adapter, so each element follows the id/name rules of
 * OrganisationData. Unrecognised keys are skipped, so extra fields do not break parsing.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrganisationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrganisationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organisations")

  private val listOfOrganisationDataAdapter: JsonAdapter<List<OrganisationData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrganisationData::class.java),
      emptySet(), "organisations")

  /**
   * 37 = 21 + 15 + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrganisationDto").append(')') }

  public override fun fromJson(reader: JsonReader): OrganisationDto {
    var organisations: List<OrganisationData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only JSON null or an absent key is
        // an error.
        0 -> organisations = listOfOrganisationDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organisations", "organisations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty is reached only when the key never appeared, since a null value already
    // threw inside the loop.
    return OrganisationDto(
        organisations = organisations ?: throw Util.missingProperty("organisations", "organisations", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganisationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organisations")
    // An empty list is written as an empty array, not left out.
    listOfOrganisationDataAdapter.toJson(writer, value_.organisations)
    writer.endObject()
  }
}
