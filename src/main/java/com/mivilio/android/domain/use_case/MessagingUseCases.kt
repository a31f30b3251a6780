/*
 * Bundles the organisation, device-message and send-message use cases into one injectable holder.
 */
package com.mivilio.android.domain.use_case

import javax.inject.Inject

class MessagingUseCases @Inject constructor(
    val getSelectedOrganisation: GetSelectedOrganisation,
    val getMessagesForDeviceId: GetMessagesForDeviceId,
    val sendMessageToDevice: SendMessageToDevice
)
