/*
 * Handles each tracked location by storing it with a freshly generated event, and shows a
 * notification when the fix is missing.
 */
package com.mivilio.android.background

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BeaconStartTrackingCollector(
    private val handler: BeaconHandler,
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        val event = handler.generateEvent()
        // A null location is passed on too, before the failure check below.
        handler.persistLocationData(event, value)

        // A null value means no position was obtained; startTrackingError emits null for this
        // case.
        if (value == null) {
            Timber.d("[beacon] failed to get position during regular tracking")
            handler.showFixFailedNotification()
        }
    }
}
