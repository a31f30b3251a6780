/*
 * Converts ReportSummaryDto to and from a flat JSON object with four required numeric keys.
 * fromJson collects each key into a nullable local and ignores unknown keys. Only after the object
 * closes does it check that every field was seen. toJson writes all four keys in declaration
 * order.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ReportSummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReportSummaryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "day", "first", "last")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "deviceId")
    /**
     * This one Long adapter serves day, first and last alike.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),"day")

  override fun fromJson(reader: JsonReader): ReportSummaryDto {
    var deviceId: Int? = null
    var day: Long? = null
    var first: Long? = null
    var last: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order given to options: 0 is deviceId, 1 is day, 2 is first and 3
      // is last. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          deviceId = intAdapter.fromJson(reader)
          // A key that is present with a null result is rejected here as unexpectedNull, which is
          // a different error from a key that never appears.
          if (deviceId == null) {
            throw Util.unexpectedNull("deviceId", "deviceId", reader)
          }
        }
        1 -> {
          day = longAdapter.fromJson(reader)

          if (day == null) {
            throw Util.unexpectedNull("day", "day", reader)
          }
        }
        2 -> {
          first = longAdapter.fromJson(reader)

          if (first == null) {
            throw Util.unexpectedNull("first", "first", reader)
          }
        }
        3 -> {

          last = longAdapter.fromJson(reader)
          if (last == null) {
            throw Util.unexpectedNull("last", "last", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // These checks run in field order, so {"deviceId":3,"first":1} reports day as missing, not
    // last.
    if (deviceId == null) {
      throw Util.missingProperty("deviceId", "deviceId", reader)
    }
    if (day == null) {
      throw Util.missingProperty("day", "day", reader)
    }
    if (first == null) {
      throw Util.missingProperty("first", "first", reader)
    }
    if (last == null) {
      throw Util.missingProperty("last", "last", reader)
    }


    return ReportSummaryDto(
      deviceId = deviceId,
      day = day,
      first = first,
      last = last,
    )
  }

  override fun toJson(writer: JsonWriter, value: ReportSummaryDto?) {
      if (value == null) {
          // Null values are refused here; callers who need null output must wrap the adapter with
          // nullSafe().
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("deviceId")
      intAdapter.toJson(writer, value.deviceId)
      writer.name("day")
      longAdapter.toJson(writer, value.day)
      writer.name("first")
      longAdapter.toJson(writer, value.first)
      writer.name("last")
      longAdapter.toJson(writer, value.last)
      writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of "GeneratedJsonAdapter(ReportSummaryDto)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReportSummaryDto").append(')')
    }
}
