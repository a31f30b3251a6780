/*
 * Lists every content a bottom sheet can show; each case is a data object with no fields, so a
 * `when` over this type can be exhaustive without an else branch.
 */
package com.mivilio.android.ui.navigation

sealed class BottomSheetContent {
    data object PermissionLocation : BottomSheetContent()
    data object PermissionNotification : BottomSheetContent()
    data object PermissionBackgroundLocation : BottomSheetContent()
    data object PermissionLocationSkip : BottomSheetContent()
    data object BeaconSeatRevoked : BottomSheetContent()
    data object BeaconTransferredDevice : BottomSheetContent()
}
