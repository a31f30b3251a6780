/*
 * Runs beacon tracking by delegating directly to handleTracking.
 */
package com.mivilio.android.background

internal suspend fun BeaconHandler.handleBeaconTracking() {
    handleTracking()
}
