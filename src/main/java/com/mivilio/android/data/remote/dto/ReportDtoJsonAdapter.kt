package com.mivilio.android.data.remote.dto

import A4.X_2
import com.squareup.moshi.f_2
import com.squareup.moshi.k_2
import com.squareup.moshi.k_2.a_2
import com.squareup.moshi.q_2
import com.squareup.moshi.t_2
import com.squareup.moshi.w_2
import l4.c_2

class ReportDtoJsonAdapter(moshi: t_2) : f_2<ReportDto>() {
    private val options: a_2 = a_2.a("reports")

    private val listOfReportDataAdapter: f_2<List<ReportData>> = moshi.f(w_2.j(List::class.java, ReportData::class.java), X_2.d(), "reports")

  override fun fromJson(reader: k_2): ReportDto {
    var reports: List<ReportData>? = null
    reader.c()
    while (reader.o()) {
      when (reader.Y(options)) {
        0 -> {
          reports = listOfReportDataAdapter.fromJson(reader)
          // A JSON null for reports throws here; an absent key is caught after the loop, so both
          // cases fail.
          if (reports == null) {
            throw c_2.v("reports", "reports", reader)
          }
        }
        -1 -> {
          reader.s0()
          reader.x0()
        }
      }
    }
    reader.e()
    // With no default, a body without reports never yields a ReportDto.
    if (reports == null) {
      throw c_2.n("reports", "reports", reader)
    }
    return ReportDto(
        reports = reports,
    )
  }

  override fun toJson(writer: q_2, value: ReportDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.x("reports")
    listOfReportDataAdapter.toJson(writer, value.reports)
    writer.i()
  }

  /**
   * Capacity 31 is 21 for the prefix, 9 for ReportDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ReportDto").append(')')
    }
}
