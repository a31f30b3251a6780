/*
 * Converts MessageResponseData to and from a JSON object with one required key, messages, whose
 * array is parsed and written by the List<MessageDto> adapter Moshi resolves in the constructor.
 * fromJson and toJson share that adapter and the key table, so one instance can be reused across
 * calls.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MessageResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<MessageResponseData>() {
  /**
   * selectName returns an index into this table for a known key, so 0 means messages and -1 means
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  private val listOfMessageDtoAdapter: JsonAdapter<List<MessageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageDto::class.java), emptySet(),
      "messages")

  /**
   * Capacity 41 is exactly 21 + 19 + 1 characters of the three appended parts.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessageResponseData").append(')') }

  public override fun fromJson(reader: JsonReader): MessageResponseData {
    var messages: List<MessageDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated messages key overwrites the earlier list, and an explicit null fails at once
        // instead of counting as absent.
        0 -> messages = listOfMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
            "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed because selectName leaves an unmatched name unread, and its
          // value must be consumed before hasNext can reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves messages null, so the read fails here, after the whole
    // object has been consumed.
    return MessageResponseData(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MessageResponseData?) {
    // Null is rejected, not written; to emit JSON null, callers must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfMessageDtoAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
