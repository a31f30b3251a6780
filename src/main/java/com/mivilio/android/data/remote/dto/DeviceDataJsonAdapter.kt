/*
 * Converts DeviceData to and from a JSON object with twelve keys. fromJson collects values by key
 * into locals and skips unknown keys. It then demands the four non-null fields (assetId, id, make,
 * model) before constructing; the other eight default to null when absent or null. toJson writes
 * all twelve keys in options order through five child adapters, chosen by each field's type and
 * nullability.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceData>() {
  /**
   * Position in this list is the index matched in fromJson: assetId is 0 and miviLioSerial is 11.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("assetId", "deviceKey", "id", "imei", "make", "manufacturerSerial",
      "model", "ownerId", "ownerName", "scriptId", "systemAssetId", "miviLioSerial")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "assetId")

  /**
   * This uses the same String::class.java type as stringAdapter; only the lack of a throw after
   * its reads lets null through.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "make")

  /**
   * The boxed object type, unlike primitive Int, gives an adapter that reads JSON null as null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "scriptId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "systemAssetId")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): DeviceData {
    var assetId: Long? = null
    var deviceKey: String? = null
    var id: Long? = null
    var imei: String? = null
    var make: String? = null
    var manufacturerSerial: String? = null
    var model: String? = null
    var ownerId: String? = null
    var ownerName: String? = null
    var scriptId: Int? = null
    var systemAssetId: Long? = null
    var miviLioSerial: String? = null

    reader.beginObject()
    // The loop runs until the closing brace, so keys may come in any order and a repeated key
    // keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> assetId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("assetId", "assetId", reader)
        // Nullable fields take whatever the adapter returns, so an explicit JSON null and an
        // absent key both end as null.
        1 -> deviceKey = nullableStringAdapter.fromJson(reader)
        2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> imei = nullableStringAdapter.fromJson(reader)
        // For "make": null this throws at once, while a missing make only fails after the object
        // ends.
        4 -> make = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("make", "make",
            reader)
        5 -> manufacturerSerial = nullableStringAdapter.fromJson(reader)
        6 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        7 -> ownerId = nullableStringAdapter.fromJson(reader)
        8 -> ownerName = nullableStringAdapter.fromJson(reader)
        9 -> scriptId = nullableIntAdapter.fromJson(reader)
        10 -> systemAssetId = nullableLongAdapter.fromJson(reader)
        11 -> miviLioSerial = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"assetId":7,"id":1,"make":"X"} the build stops at model with a missing-property error;
    // assetId, id and make pass.
    return DeviceData(
        assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
        deviceKey = deviceKey,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imei = imei,
        make = make ?: throw Util.missingProperty("make", "make", reader),
        manufacturerSerial = manufacturerSerial,
        model = model ?: throw Util.missingProperty("model", "model", reader),
        ownerId = ownerId,
        ownerName = ownerName,
        scriptId = scriptId,
        systemAssetId = systemAssetId,
        miviLioSerial = miviLioSerial
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetId")
    longAdapter.toJson(writer, value_.assetId)
    writer.name("deviceKey")
    // Whether a null here appears as "deviceKey": null or is left out depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.deviceKey)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("imei")
    nullableStringAdapter.toJson(writer, value_.imei)
    writer.name("make")
    stringAdapter.toJson(writer, value_.make)
    writer.name("manufacturerSerial")
    nullableStringAdapter.toJson(writer, value_.manufacturerSerial)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("ownerId")
    nullableStringAdapter.toJson(writer, value_.ownerId)
    writer.name("ownerName")
    nullableStringAdapter.toJson(writer, value_.ownerName)
    writer.name("scriptId")
    nullableIntAdapter.toJson(writer, value_.scriptId)
    writer.name("systemAssetId")
    nullableLongAdapter.toJson(writer, value_.systemAssetId)
    writer.name("miviLioSerial")
    nullableStringAdapter.toJson(writer, value_.miviLioSerial)
    writer.endObject()
  }

  /**
   * 32 is the exact length of "GeneratedJsonAdapter(DeviceData)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceData").append(')') }
}
