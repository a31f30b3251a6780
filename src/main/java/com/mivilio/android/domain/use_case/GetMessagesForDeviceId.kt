package com.mivilio.android.domain.use_case

import com.mivilio.android.data.remote.dto.MessageDto
import com.mivilio.android.domain.repository.SharedRepository

class GetMessagesForDeviceId(
    val repository: SharedRepository
) {
    /**
     * organisation comes from the caller, not from the selected organisation.
     */
    suspend operator fun invoke(organisation: String, deviceId: Long, cursor: Int, pageSize: Int): List<MessageDto> {
        return repository.messages().getMessagesForDevice(organisation, deviceId, cursor, pageSize)
    }
}
