/*
 * Makes message paging callable as a function. invoke forwards the organisation, device id, cursor
 * and page size unchanged to the message repository reached through SharedRepository.
 */
package com.mivilio.android.domain.use_case

import com.mivilio.android.data.remote.dto.MessageDto
import com.mivilio.android.domain.repository.SharedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetMessagesForDeviceId @Inject constructor(
    val repository: SharedRepository
) {
    suspend operator fun invoke(organisation: String, deviceId: Long, cursor: Int, pageSize: Int): List<MessageDto> {
        return repository.messages().getMessagesForDevice(organisation, deviceId, cursor, pageSize)
    }
}
