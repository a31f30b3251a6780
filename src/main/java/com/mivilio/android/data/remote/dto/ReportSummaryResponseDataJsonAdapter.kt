/*
 * Maps a JSON object with a single "reportSummaries" array to ReportSummaryResponseData. Each
 * element goes to whatever adapter Moshi supplies for ReportSummaryDto, through a List adapter
 * resolved at construction. Other keys are skipped, and parsing fails if the array is absent or
 * null.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ReportSummaryResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReportSummaryResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reportSummaries")


    /**
     * Built with Types.newParameterizedType so that Moshi resolves List<ReportSummaryDto> as a
     * whole rather than as a raw List.
     */
    private val listOfReportSummaryDtoAdapter: JsonAdapter<List<ReportSummaryDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReportSummaryDto::class.java), emptySet(), "reportSummaries")


  override fun fromJson(reader: JsonReader): ReportSummaryResponseData {
    var reportSummaries: List<ReportSummaryDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reportSummaries = listOfReportSummaryDtoAdapter.fromJson(reader)
          if (reportSummaries == null) {
            throw Util.unexpectedNull("reportSummaries", "reportSummaries", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array passes; only an absent key reaches this missingProperty check.
    if (reportSummaries == null) {
      throw Util.missingProperty("reportSummaries", "reportSummaries", reader)
    }
    return ReportSummaryResponseData(
        reportSummaries = reportSummaries,
    )
  }

  override fun toJson(writer: JsonWriter, value: ReportSummaryResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
      writer.name("reportSummaries")
    listOfReportSummaryDtoAdapter.toJson(writer, value.reportSummaries)
      writer.endObject()
  }

  /**
   * 47 is the exact length of "GeneratedJsonAdapter(ReportSummaryResponseData)": 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ReportSummaryResponseData").append(')')
    }
}
