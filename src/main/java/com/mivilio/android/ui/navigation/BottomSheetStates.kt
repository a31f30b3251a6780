/*
 * Names the states carried by the shared bottom sheet flow, where DEFAULT is the starting value.
 */
package com.mivilio.android.ui.navigation

enum class BottomSheetStates {
    DEFAULT,
    REVOKE_SEAT,
    DEVICE_TRANSFERRED,
    PERMISSION_BACKGROUND_LOCATION,
    PERMISSION_BACKGROUND_LOCATION_SKIP,
    PERMISSION_NOTIFICATION,
    PERMISSION_LOCATION;
}
