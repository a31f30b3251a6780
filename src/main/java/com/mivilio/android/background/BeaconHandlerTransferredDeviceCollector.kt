/*
 * Turns device-transfer registration progress into beacon notification changes: Loading posts the
 * transferring notification, Success cancels it, and Error does nothing.
 */
package com.mivilio.android.background

import com.mivilio.android.domain.model.BeaconRegistrationResponse
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class BeaconHandlerTransferredDeviceCollector (private val handler: BeaconHandler)
    : FlowCollector<Resource<BeaconRegistrationResponse>> {
    override suspend fun emit(value: Resource<BeaconRegistrationResponse>) {
        when (value) {
            is Resource.Loading -> {
                // Show notification to indicate updating
                val notification = buildBeaconPermissionNotification(
                    handler.context,
                    BeaconStatePermission.DEVICE_TRANSFERRED_UPDATING
                )

                // Posts under the beacon notification id, so it replaces any beacon notification
                // already shown and is the one Success later cancels; after an Error it stays
                // visible.
                sendNotificationUpdate(
                    handler.context,
                    notification,
                    NOTIFICATION_BEACON_CHANNEL_INT
                )
            }
            is Resource.Success -> {
                // Remove notification
                removeNotification(
                    handler.context,
                    NOTIFICATION_BEACON_CHANNEL_INT
                )
            }
            is Resource.Error -> {}
        }
    }
}
