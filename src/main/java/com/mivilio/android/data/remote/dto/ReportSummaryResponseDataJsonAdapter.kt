package com.mivilio.android.data.remote.dto

import A4.X_2
import com.squareup.moshi.f_2
import com.squareup.moshi.k_2
import com.squareup.moshi.k_2.a_2
import com.squareup.moshi.q_2
import com.squareup.moshi.t_2
import com.squareup.moshi.w_2
import l4.c_2

class ReportSummaryResponseDataJsonAdapter(moshi: t_2) : f_2<ReportSummaryResponseData>() {
    private val options: a_2 = a_2.a("reportSummaries")


    private val listOfReportSummaryDtoAdapter: f_2<List<ReportSummaryDto>> = moshi.f(w_2.j(List::class.java, ReportSummaryDto::class.java), X_2.d(), "reportSummaries")


  override fun fromJson(reader: k_2): ReportSummaryResponseData {
    var reportSummaries: List<ReportSummaryDto>? = null

    reader.c()
    while (reader.o()) {
      when (reader.Y(options)) {
        0 -> {
          reportSummaries = listOfReportSummaryDtoAdapter.fromJson(reader)
          // A JSON null list throws here. An empty list passes, since only null is checked.
          if (reportSummaries == null) {
            throw c_2.v("reportSummaries", "reportSummaries", reader)
          }
        }
        -1 -> {
          reader.s0()
          reader.x0()
        }
      }
    }
    reader.e()
    // With no default, a response lacking reportSummaries cannot be built.
    if (reportSummaries == null) {
      throw c_2.n("reportSummaries", "reportSummaries", reader)
    }
    return ReportSummaryResponseData(
        reportSummaries = reportSummaries,
    )
  }

  override fun toJson(writer: q_2, value: ReportSummaryResponseData?) {
    // Null is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.c()
      writer.x("reportSummaries")
    listOfReportSummaryDtoAdapter.toJson(writer, value.reportSummaries)
      writer.i()
  }

  /**
   * Capacity 47 is 21 for the prefix, 25 for ReportSummaryResponseData and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ReportSummaryResponseData").append(')')
    }
}
