/*
 * Turns a tracking exception into a log entry and a null location emission.
 */
package com.mivilio.android.background

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun BeaconHandler.startTrackingError(collector: FlowCollector<Location?>, e: Throwable) {
    Timber.d("[beacon] tracking error ${e.message} ${e.printStackTrace()}")
    // A collector such as BeaconStartTrackingCollector treats null as a failed fix.
    collector.emit(null)
}
