/*
 * Converts ReportData to and from a JSON object through Moshi's streaming reader and writer. Each
 * field type gets one child adapter, fetched once from Moshi at construction and shared by every
 * field of that type. fromJson gathers values into nullable locals and checks required ones while
 * building the object. toJson writes all 21 keys in a fixed order.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi is needed only during construction, to look up the child adapters; after that every field
 * is a val and each call uses only its own locals.
 */
public class ReportDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReportData>() {
  /**
   * selectName returns a key's index in this list, or -1 for no match, so the when branches in
   * fromJson are numbered by this order. Inserting or reordering a key here means renumbering
   * every branch after it; for example, "package" is index 18 and lands in packageName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "assetId", "battery",
      "deviceId", "received", "logged", "transmitted", "events", "latitude", "longitude", "speed",
      "course", "altitude", "dop", "fixQuality", "gateway", "isDerived", "isValid", "package",
      "sarState", "text")

  /**
   * Shared by the six Long fields; the third argument names the field for lookup error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "battery")

  /**
   * Built from a parameterized List<String> type so the element type is known when Moshi picks the
   * adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "events")

  /**
   * Looked up by the boxed Double class rather than the primitive one, so JSON null decodes to
   * Kotlin null; used for latitude, longitude, speed and altitude.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  /**
   * Boxed Int class for the same reason; used by course and dop.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "course")

  /**
   * Serves the four optional strings: fixQuality, gateway, package and text.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fixQuality")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDerived")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReportData").append(')') }

  /**
   * Every local starts as null, so after the loop null means the key was absent or held JSON null.
   * A required key holding null fails at once with unexpectedNull. A required key never seen fails
   * after endObject with missingProperty, checked in constructor argument order, so {"id":5}
   * reports assetId. A repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): ReportData {
    var id: Long? = null
    var assetId: Long? = null
    var battery: Int? = null
    var deviceId: Long? = null
    var received: Long? = null
    var logged: Long? = null
    var transmitted: Long? = null
    var events: List<String>? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var speed: Double? = null
    var course: Int? = null
    var altitude: Double? = null
    var dop: Int? = null
    var fixQuality: String? = null
    var gateway: String? = null
    var isDerived: Boolean? = null
    var isValid: Boolean? = null
    // Named packageName because package is a Kotlin keyword; it is passed to the backticked
    // `package` parameter at construction.
    var packageName: String? = null
    var sarState: Boolean? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit null on a required key is rejected here, while the reader still points at the
        // offending value, not later at construction.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> assetId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId",
            "assetId", reader)

        2 -> battery = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("battery",
            "battery", reader)

        3 -> deviceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)

        4 -> received = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("received",
            "received", reader)

        5 -> logged = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logged", "logged",
            reader)

        6 -> transmitted = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transmitted",
            "transmitted", reader)

        7 -> events = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
            "events", reader)

        // Optional fields accept null as is, so a missing key and a null value both end up as null
        // and cannot be told apart.
        8 -> latitude = nullableDoubleAdapter.fromJson(reader)
        9 -> longitude = nullableDoubleAdapter.fromJson(reader)
        10 -> speed = nullableDoubleAdapter.fromJson(reader)
        11 -> course = nullableIntAdapter.fromJson(reader)
        12 -> altitude = nullableDoubleAdapter.fromJson(reader)
        13 -> dop = nullableIntAdapter.fromJson(reader)
        14 -> fixQuality = nullableStringAdapter.fromJson(reader)
        15 -> gateway = nullableStringAdapter.fromJson(reader)
        16 -> isDerived = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDerived",
            "isDerived", reader)

        17 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
            "isValid", reader)

        18 -> packageName = nullableStringAdapter.fromJson(reader)
        19 -> sarState = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sarState",
            "sarState", reader)

        20 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the key; without skipValue the next selectName would meet the
          // value instead of a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the property checks run.
    reader.endObject()
    return ReportData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
        battery = battery ?: throw Util.missingProperty("battery", "battery", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        received = received ?: throw Util.missingProperty("received", "received", reader),
        logged = logged ?: throw Util.missingProperty("logged", "logged", reader),
        transmitted = transmitted ?: throw Util.missingProperty("transmitted", "transmitted",
            reader),
        events = events ?: throw Util.missingProperty("events", "events", reader),
        latitude = latitude,
        longitude = longitude,
        speed = speed,
        course = course,
        altitude = altitude,
        dop = dop,
        fixQuality = fixQuality,
        gateway = gateway,
        isDerived = isDerived ?: throw Util.missingProperty("isDerived", "isDerived", reader),
        isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
        `package` = packageName,
        sarState = sarState ?: throw Util.missingProperty("sarState", "sarState", reader),
        text = text
    )
  }

  /**
   * Writes every key, optional ones included, in the same order as the options table. Whether a
   * null optional value appears as JSON null or is left out depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ReportData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("assetId")
    longAdapter.toJson(writer, value_.assetId)
    writer.name("battery")
    intAdapter.toJson(writer, value_.battery)
    writer.name("deviceId")
    longAdapter.toJson(writer, value_.deviceId)
    writer.name("received")
    longAdapter.toJson(writer, value_.received)
    writer.name("logged")
    longAdapter.toJson(writer, value_.logged)
    writer.name("transmitted")
    longAdapter.toJson(writer, value_.transmitted)
    writer.name("events")
    listOfStringAdapter.toJson(writer, value_.events)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("speed")
    nullableDoubleAdapter.toJson(writer, value_.speed)
    writer.name("course")
    nullableIntAdapter.toJson(writer, value_.course)
    writer.name("altitude")
    nullableDoubleAdapter.toJson(writer, value_.altitude)
    writer.name("dop")
    nullableIntAdapter.toJson(writer, value_.dop)
    writer.name("fixQuality")
    nullableStringAdapter.toJson(writer, value_.fixQuality)
    writer.name("gateway")
    nullableStringAdapter.toJson(writer, value_.gateway)
    writer.name("isDerived")
    booleanAdapter.toJson(writer, value_.isDerived)
    writer.name("isValid")
    booleanAdapter.toJson(writer, value_.isValid)
    writer.name("package")
    // The backticked property is written under the plain key "package", which matches options
    // index 18, so the output decodes back through this adapter.
    nullableStringAdapter.toJson(writer, value_.`package`)
    writer.name("sarState")
    booleanAdapter.toJson(writer, value_.sarState)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    // Closes the object opened by beginObject; the writer rejects an unbalanced pair.
    writer.endObject()
  }
}
