/*
 * Extends BeaconHandler so that handling beacon distress simply delegates to handleDistress.
 */
package com.mivilio.android.background

internal suspend fun BeaconHandler.handleBeaconDistress() {
    handleDistress()
}
