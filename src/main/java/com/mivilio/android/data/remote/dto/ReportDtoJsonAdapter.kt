/*
 * Reads and writes a JSON object whose only recognized key is "reports", and passes the list
 * contents to a Moshi list adapter that is obtained once, at construction. fromJson walks the
 * object's keys, keeps the reports list and skips every other key. The key must appear with a
 * non-null value. toJson writes that single key back.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ReportDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDto>() {
    /**
     * selectName returns the index of a matching name in this set, so 0 means "reports" and -1
     * means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reports")

    private val listOfReportDataAdapter: JsonAdapter<List<ReportData>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReportData::class.java), emptySet(), "reports")

  override fun fromJson(reader: JsonReader): ReportDto {
    var reports: List<ReportData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reports = listOfReportDataAdapter.fromJson(reader)
          if (reports == null) {
            throw Util.unexpectedNull("reports", "reports", reader)
          }
        }
        -1 -> {
          // An unknown key is consumed name first, then value, so extra fields in the payload are
          // ignored rather than causing a failure.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (reports == null) {
      throw Util.missingProperty("reports", "reports", reader)
    }
    return ReportDto(
        reports = reports,
    )
  }

  override fun toJson(writer: JsonWriter, value: ReportDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reports")
    listOfReportDataAdapter.toJson(writer, value.reports)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ReportDto").append(')')
    }
}
