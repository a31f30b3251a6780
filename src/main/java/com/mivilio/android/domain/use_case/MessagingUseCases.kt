package com.mivilio.android.domain.use_case

/**
 * Groups the messaging use cases so they can be passed as one dependency.
 */
class MessagingUseCases(
    val getSelectedOrganisation: GetSelectedOrganisation,
    val getMessagesForDeviceId: GetMessagesForDeviceId,
    val sendMessageToDevice: SendMessageToDevice
)
