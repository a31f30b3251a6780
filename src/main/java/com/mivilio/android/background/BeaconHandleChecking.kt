package com.mivilio.android.background

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Handle checking state - report a normal check-in, then start tracking
 */
internal suspend fun BeaconHandler.handleCheckingStep() {
    val eventType = BeaconEvents.OpsNormal.eventString

    getUserCurrentLocation(eventType)
    emittedCheckIn = true

    // Joining keeps this step suspended until the tracking job completes, and cancelling the step
    // cancels the tracking job.
    startTracking(CoroutineScope(coroutineContext)).join()
}
