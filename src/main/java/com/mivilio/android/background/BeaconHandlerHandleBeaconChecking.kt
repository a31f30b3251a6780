/*
 * Extends BeaconHandler so that handling beacon checking simply delegates to handleChecking.
 */
package com.mivilio.android.background

internal suspend fun BeaconHandler.handleBeaconChecking() {
    handleChecking()
}
