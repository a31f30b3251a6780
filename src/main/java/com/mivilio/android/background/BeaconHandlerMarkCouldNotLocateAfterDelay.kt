/*
 * Waits ten seconds, then sets couldNotLocate to true; fetchLocation resets it to false.
 */
package com.mivilio.android.background

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun BeaconHandler.markCouldNotLocateAfterDelay() {
    delay(10.seconds)
    beaconSharedState.couldNotLocate.emit(true)
}
