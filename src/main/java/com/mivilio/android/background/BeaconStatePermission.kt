/*
 * Five plain constants; the beacon permission notification builder customises only three.
 */
package com.mivilio.android.background

enum class BeaconStatePermission {
    DEFAULT,
    HAS_NO_SEAT,
    REVOKE_SEAT,
    DEVICE_TRANSFERRED,
    DEVICE_TRANSFERRED_UPDATING
}
