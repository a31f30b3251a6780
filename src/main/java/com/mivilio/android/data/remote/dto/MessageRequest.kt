/*
 * Wraps one required text string as a JSON object.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageRequest(
    val text: String
)
