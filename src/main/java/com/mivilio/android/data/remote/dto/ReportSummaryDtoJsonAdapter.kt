package com.mivilio.android.data.remote.dto

import A4.X_2
import com.squareup.moshi.f_2
import com.squareup.moshi.k_2
import com.squareup.moshi.k_2.a_2
import com.squareup.moshi.q_2
import com.squareup.moshi.t_2
import l4.c_2

class ReportSummaryDtoJsonAdapter(moshi: t_2) : f_2<ReportSummaryDto>() {
    /**
     * Name order fixes the when branches: deviceId is 0, day 1, first 2, last 3. Reorder both
     * together.
     */
    private val options: a_2 = a_2.a("deviceId", "day", "first", "last")

    private val intAdapter: f_2<Int> = moshi.f(Int::class.javaPrimitiveType, X_2.d(), "deviceId")
    private val longAdapter: f_2<Long> = moshi.f(Long::class.javaPrimitiveType, X_2.d(),"day")

  override fun fromJson(reader: k_2): ReportSummaryDto {
    var deviceId: Int? = null
    var day: Long? = null
    var first: Long? = null
    var last: Long? = null
    reader.c()
    while (reader.o()) {
      when (reader.Y(options)) {
        0 -> {
          deviceId = intAdapter.fromJson(reader)
          if (deviceId == null) {
            throw c_2.v("deviceId", "deviceId", reader)
          }
        }
        1 -> {
          day = longAdapter.fromJson(reader)

          if (day == null) {
            throw c_2.v("day", "day", reader)
          }
        }
        2 -> {
          first = longAdapter.fromJson(reader)

          if (first == null) {
            throw c_2.v("first", "first", reader)
          }
        }
        3 -> {

          last = longAdapter.fromJson(reader)
          if (last == null) {
            throw c_2.v("last", "last", reader)
          }
        }
        -1 -> {
          // Names outside options set no field, so extra keys leave the result unchanged.
          reader.s0()
          reader.x0()
        }
      }
    }
    reader.e()

    // Every key is required and none has a default. Checks run in field order, so a missing
    // deviceId throws before day.
    if (deviceId == null) {
      throw c_2.n("deviceId", "deviceId", reader)
    }
    if (day == null) {
      throw c_2.n("day", "day", reader)
    }
    if (first == null) {
      throw c_2.n("first", "first", reader)
    }
    if (last == null) {
      throw c_2.n("last", "last", reader)
    }


    return ReportSummaryDto(
      deviceId = deviceId,
      day = day,
      first = first,
      last = last,
    )
  }

  override fun toJson(writer: q_2, value: ReportSummaryDto?) {
      // Null is refused rather than written as JSON null; the message points callers to nullSafe.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.c()
      writer.x("deviceId")
      intAdapter.toJson(writer, value.deviceId)
      writer.x("day")
      longAdapter.toJson(writer, value.day)
      writer.x("first")
      longAdapter.toJson(writer, value.first)
      writer.x("last")
      longAdapter.toJson(writer, value.last)
      writer.i()
  }

  /**
   * Capacity 38 is 21 for the prefix, 16 for ReportSummaryDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReportSummaryDto").append(')')
    }
}
