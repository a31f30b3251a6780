/*
 * When tracking starts, regenerates the handler's notification.
 */
package com.mivilio.android.background

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BeaconHandler.onTrackingStart(collector: FlowCollector<Location?>) {
    // Update notification
    generateNotification()
}
