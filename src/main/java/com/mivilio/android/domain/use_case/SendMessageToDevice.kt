/*
 * Sends a message to one organisation device through the messages repository, passing arguments
 * unchanged and returning its Boolean result.
 */
package com.mivilio.android.domain.use_case

import com.mivilio.android.domain.repository.SharedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendMessageToDevice @Inject constructor(val repository: SharedRepository) {
    suspend operator fun invoke(organisation: String, deviceId: Long, message: String): Boolean =
        repository.messages().sendMessageToDevice(organisation,deviceId,message)
}
