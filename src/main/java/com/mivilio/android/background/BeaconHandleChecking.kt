package com.mivilio.android.background

/**
 * Handle checking state - report a normal check-in, then start tracking
 */
internal suspend fun BeaconHandler.handleCheckingStep() {
    val eventType = BeaconEvents.OpsNormal.eventString

    getUserCurrentLocation(eventType)
    emittedCheckIn = true

    // Joining keeps this step suspended until the tracking job completes.
    startTracking().join()
}
