package com.mivilio.android.background

// Permission state updates need no further handling.
internal suspend fun handlePermissionState(permission: BeaconStatePermission) {
}
