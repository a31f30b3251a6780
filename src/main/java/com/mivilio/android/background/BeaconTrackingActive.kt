/*
 * True only while the shared state shows tracking or distress and the caller's scope has not been
 * cancelled or completed.
 */
package com.mivilio.android.background

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun BeaconHandler.isTrackingActive(location: Location?, scope: CoroutineScope): Boolean {
    return (beaconSharedState.isTracking.value || beaconSharedState.isDistress.value)
            && scope.isActive
}
