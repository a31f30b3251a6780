/*
 * Converts MessageDto to and from a JSON object with seven fields. Each field type gets its own
 * adapter from the Moshi instance. fromJson dispatches on the position of each name in options and
 * keeps values in nullable locals until the object closes. Five fields must be present and
 * non-null, while sender and recipient may be null or absent. toJson writes all seven names in a
 * fixed order.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "deviceId", "received",
      "sender", "recipient", "content", "isMO")

  /**
   * Looked up under the id label but reads and writes deviceId as well.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "received")

  /**
   * Shared by sender and recipient, the only fields that accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sender")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMO")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MessageDto").append(')') }

  override fun fromJson(reader: JsonReader): MessageDto {
    // Locals start as null, so after the loop a null required local means its name never appeared.
    var id: Int? = null
    var deviceId: Int? = null
    var received: Double? = null
    var sender: String? = null
    var recipient: String? = null
    var content: String? = null
    var isMO: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers match the order of names in options; for example, a content key yields 5
      // and is read by stringAdapter.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> deviceId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceId", "deviceId", reader)
        2 -> received = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("received", "received", reader)
        // There is no null check, so an explicit null and an absent sender both leave the local
        // null.
        3 -> sender = nullableStringAdapter.fromJson(reader)
        4 -> recipient = nullableStringAdapter.fromJson(reader)
        5 -> content = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        6 -> isMO = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isMO", "isMO", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so an object lacking both id and content
    // reports id.
    return MessageDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        received = received ?: throw Util.missingProperty("received", "received", reader),
        sender = sender,
        recipient = recipient,
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isMO = isMO ?: throw Util.missingProperty("isMO", "isMO", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageDto?) {
    // A null MessageDto throws instead of being written as JSON null; only the nullable fields
    // inside a message may carry null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("deviceId")
    intAdapter.toJson(writer, value_.deviceId)
    writer.name("received")
    doubleAdapter.toJson(writer, value_.received)
    writer.name("sender")
    nullableStringAdapter.toJson(writer, value_.sender)
    writer.name("recipient")
    nullableStringAdapter.toJson(writer, value_.recipient)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("isMO")
    booleanAdapter.toJson(writer, value_.isMO)
    writer.endObject()
  }
}
