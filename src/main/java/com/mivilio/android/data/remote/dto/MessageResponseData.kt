/*
 * Wraps a list of MessageDto entries under the messages key.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponseData(
    var messages: List<MessageDto>
)
