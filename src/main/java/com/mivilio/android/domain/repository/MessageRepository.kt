/*
 * Declares cursor-paged message reads for a device in an organisation, and sending a message,
 * which reports only a Boolean.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.data.remote.dto.MessageDto

interface MessageRepository {
    suspend fun getMessagesForDevice(organisation: String, deviceId: Long, cursor: Int, pageSize: Int): List<MessageDto>

    suspend fun sendMessageToDevice(organisation: String, deviceId: Long, message: String): Boolean
}
