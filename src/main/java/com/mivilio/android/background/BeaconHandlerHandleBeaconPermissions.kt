/*
 * Extends BeaconHandler so that handling beacon permissions simply delegates to handlePermissions.
 */
package com.mivilio.android.background

internal suspend fun BeaconHandler.handleBeaconPermissions() {
    handlePermissions()
}
