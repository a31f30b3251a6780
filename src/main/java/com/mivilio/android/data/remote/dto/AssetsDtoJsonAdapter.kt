/*
 * Converts AssetsDto values to and from JSON objects with Moshi, using one key per property. Both
 * directions go through a small set of delegate adapters, one per value type, built once in the
 * constructor. fromJson depends on the key list in options being in exactly the order of its when
 * branches. When reading, four properties are required (category, id, name and assetIconId); every
 * other property may be absent or null, and unknown keys are ignored. The adapter keeps no state
 * between calls.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AssetsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssetsDto>() {
  /**
   * The key order here fixes the indexes that selectName returns, so index 0 is archived and 28 is
   * assetIconId; inserting or reordering a name means renumbering the matching branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("archived", "callSign",
      "category", "colour", "defaultImageAttribution", "deviceId", "deviceImei", "deviceMake",
      "deviceManufacturerSerial", "deviceModel", "deviceMiviLioSerial", "email", "externalId",
      "id", "imageUrl", "make", "messagingHandle", "model", "name", "noLongerShared", "operatorId",
      "ownerId", "ownerName", "phone", "tag", "tailNumber", "variant", "watchlistGroup",
      "assetIconId")

  /**
   * Each delegate serves every property of its type; for example, nullableStringAdapter handles
   * callSign, colour, email and many more. The trailing name argument is only the field name Moshi
   * reports if building the adapter fails.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "archived")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "callSign")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deviceId")

  /**
   * Used for externalId and tag, whose JSON may take any shape; Moshi's generic reader yields
   * maps, lists, strings, booleans or doubles, so a numeric 42 comes back as 42.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "externalId")

  /**
   * Backed by the primitive long type, which is why id, unlike deviceId, cannot hold null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Writes every property in a fixed order, each name before its value. Null properties still go
   * through their delegate, and whether their keys appear in the output depends on the writer's
   * serializeNulls setting. A null AssetsDto is rejected rather than written as JSON null, so
   * callers who need that must use nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: AssetsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("archived")
    nullableBooleanAdapter.toJson(writer, value.archived)
    writer.name("callSign")
    nullableStringAdapter.toJson(writer, value.callSign)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("colour")
    nullableStringAdapter.toJson(writer, value.colour)
    writer.name("defaultImageAttribution")
    nullableStringAdapter.toJson(writer, value.defaultImageAttribution)
    writer.name("deviceId")
    nullableLongAdapter.toJson(writer, value.deviceId)
    writer.name("deviceImei")
    nullableStringAdapter.toJson(writer, value.deviceImei)
    writer.name("deviceMake")
    nullableStringAdapter.toJson(writer, value.deviceMake)
    writer.name("deviceManufacturerSerial")
    nullableStringAdapter.toJson(writer, value.deviceManufacturerSerial)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value.deviceModel)
    writer.name("deviceMiviLioSerial")
    nullableStringAdapter.toJson(writer, value.deviceMiviLioSerial)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("externalId")
    nullableAnyAdapter.toJson(writer, value.externalId)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("make")
    nullableStringAdapter.toJson(writer, value.make)
    writer.name("messagingHandle")
    nullableStringAdapter.toJson(writer, value.messagingHandle)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value.model)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("noLongerShared")
    nullableBooleanAdapter.toJson(writer, value.noLongerShared)
    writer.name("operatorId")
    nullableStringAdapter.toJson(writer, value.operatorId)
    writer.name("ownerId")
    nullableStringAdapter.toJson(writer, value.ownerId)
    writer.name("ownerName")
    nullableStringAdapter.toJson(writer, value.ownerName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("tag")
    nullableAnyAdapter.toJson(writer, value.tag)
    writer.name("tailNumber")
    nullableStringAdapter.toJson(writer, value.tailNumber)
    writer.name("variant")
    nullableStringAdapter.toJson(writer, value.variant)
    writer.name("watchlistGroup")
    nullableStringAdapter.toJson(writer, value.watchlistGroup)
    writer.name("assetIconId")
    stringAdapter.toJson(writer, value.assetIconId)
    writer.endObject()
  }

  /**
   * Reads one JSON object into locals and builds the AssetsDto only after the whole object has
   * been consumed; if a key repeats, the last value wins. An explicit JSON null for category, name
   * or assetIconId fails at once with unexpectedNull, while a key that never appears fails at the
   * end with missingProperty.
   */
  public override fun fromJson(reader: JsonReader): AssetsDto {
    // Every local starts as null, so after the loop a null required property means its key was
    // never seen.
    var archived: Boolean? = null
    var callSign: String? = null
    var category: String? = null
    var colour: String? = null
    var defaultImageAttribution: String? = null
    var deviceId: Long? = null
    var deviceImei: String? = null
    var deviceMake: String? = null
    var deviceManufacturerSerial: String? = null
    var deviceModel: String? = null
    var deviceMiviLioSerial: String? = null
    var email: String? = null
    var externalId: Any? = null
    var id: Long? = null
    var imageUrl: String? = null
    var make: String? = null
    var messagingHandle: String? = null
    var model: String? = null
    var name: String? = null
    var noLongerShared: Boolean? = null
    var operatorId: String? = null
    var ownerId: String? = null
    var ownerName: String? = null
    var phone: String? = null
    var tag: Any? = null
    var tailNumber: String? = null
    var variant: String? = null
    var watchlistGroup: String? = null
    var assetIconId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key
      // outside the list.
      when (reader.selectName(options)) {
        0 -> archived = nullableBooleanAdapter.fromJson(reader)
        1 -> callSign = nullableStringAdapter.fromJson(reader)
        2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        3 -> colour = nullableStringAdapter.fromJson(reader)
        4 -> defaultImageAttribution = nullableStringAdapter.fromJson(reader)
        5 -> deviceId = nullableLongAdapter.fromJson(reader)
        6 -> deviceImei = nullableStringAdapter.fromJson(reader)
        7 -> deviceMake = nullableStringAdapter.fromJson(reader)
        8 -> deviceManufacturerSerial = nullableStringAdapter.fromJson(reader)
        9 -> deviceModel = nullableStringAdapter.fromJson(reader)
        10 -> deviceMiviLioSerial = nullableStringAdapter.fromJson(reader)
        11 -> email = nullableStringAdapter.fromJson(reader)
        12 -> externalId = nullableAnyAdapter.fromJson(reader)
        13 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        14 -> imageUrl = nullableStringAdapter.fromJson(reader)
        15 -> make = nullableStringAdapter.fromJson(reader)
        16 -> messagingHandle = nullableStringAdapter.fromJson(reader)
        17 -> model = nullableStringAdapter.fromJson(reader)
        18 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        19 -> noLongerShared = nullableBooleanAdapter.fromJson(reader)
        20 -> operatorId = nullableStringAdapter.fromJson(reader)
        21 -> ownerId = nullableStringAdapter.fromJson(reader)
        22 -> ownerName = nullableStringAdapter.fromJson(reader)
        23 -> phone = nullableStringAdapter.fromJson(reader)
        24 -> tag = nullableAnyAdapter.fromJson(reader)
        25 -> tailNumber = nullableStringAdapter.fromJson(reader)
        26 -> variant = nullableStringAdapter.fromJson(reader)
        27 -> watchlistGroup = nullableStringAdapter.fromJson(reader)
        28 -> assetIconId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assetIconId", "assetIconId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so extra
          // fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Closing the object before the required checks means a missing property is reported only once
    // the whole object has been read.
    reader.endObject()
    return AssetsDto(
        archived = archived,
        callSign = callSign,
        category = category ?: throw Util.missingProperty("category", "category", reader),
        colour = colour,
        defaultImageAttribution = defaultImageAttribution,
        deviceId = deviceId,
        deviceImei = deviceImei,
        deviceMake = deviceMake,
        deviceManufacturerSerial = deviceManufacturerSerial,
        deviceModel = deviceModel,
        deviceMiviLioSerial = deviceMiviLioSerial,
        email = email,
        externalId = externalId,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        make = make,
        messagingHandle = messagingHandle,
        model = model,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        noLongerShared = noLongerShared,
        operatorId = operatorId,
        ownerId = ownerId,
        ownerName = ownerName,
        phone = phone,
        tag = tag,
        tailNumber = tailNumber,
        variant = variant,
        watchlistGroup = watchlistGroup,
        assetIconId = assetIconId ?: throw Util.missingProperty("assetIconId", "assetIconId",
            reader)
    )
  }

  /**
   * A capacity of 31 is the exact length of the result: 21 characters of GeneratedJsonAdapter(, 9
   * of AssetsDto and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AssetsDto").append(')') }
}
