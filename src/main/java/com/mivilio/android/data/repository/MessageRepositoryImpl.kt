/*
 * Wraps the remote API's message calls so that failures come back as plain values instead of
 * exceptions: fetching gives an empty list and sending gives false. A caller therefore cannot tell
 * an empty page from a failed request, except through the log.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.remote.dto.MessageDto
import com.mivilio.android.data.remote.dto.MessageRequest
import com.mivilio.android.domain.repository.MessageRepository
import retrofit2.HttpException
import timber.log.Timber

class MessageRepositoryImpl(
    private val api: SerenityApi
) : MessageRepository {
    /**
     * The cursor and pageSize values go to the API unchanged, and the result is the messages field
     * of the response.
     */
    override suspend fun getMessagesForDevice(
        organisation: String,
        deviceId: Long,
        cursor: Int,
        pageSize: Int
    ): List<MessageDto> {
        try {
            return api.getMessagesForDevice(organisation, deviceId, cursor, pageSize).messages
        } catch (error: HttpException) {
            // Every HTTP error gets a log line before returning empty.
            val message = when (error.code()) {
                // Only 401 gets its own wording; a 403, for example, logs "Cannot fetch messages
                // for 7 - HTTP 403".
                401 -> "Cannot fetch messages for $deviceId - lack of permissions"
                else -> "Cannot fetch messages for $deviceId - HTTP ${error.code()}"
            }
            Timber.d(message)
            return listOf()
        } catch (error: Exception) {
            // Any non-HTTP exception is logged at error level with its stack trace.
            Timber.e(error, "Exception fetching messages")
            return listOf()
        }
    }

    override suspend fun sendMessageToDevice(organisation: String, deviceId: Long, message: String): Boolean {
        return try {
            // The response is ignored; success only means the call returned without throwing.
            api.sendMessage(organisation, deviceId, MessageRequest(message))
            true
        } catch (error: Exception) {
            Timber.e(error)
            false
        }
    }

}
