/*
 * Holds one message record; sender and recipient may be null, and every other field is required.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDto(
    var id: Int,
    var deviceId: Int,
    var received: Double,
    var sender: String?,
    var recipient: String?,
    var content: String,
    var isMO: Boolean
)
