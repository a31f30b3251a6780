/*
 * Builds the beacon prompt for a revoked seat or a transferred device by mapping the current
 * bottom sheet state to a title, description, image and button labels, then handing them to
 * PermissionHandler. Each value comes from a when over the same state: REVOKE_SEAT and
 * DEVICE_TRANSFERRED get their own content, and any other state falls back to empty texts and the
 * location permission image. Dismissal goes through a wrapper around onDismissDialog, while
 * onAcceptDialog and isLoading pass straight through.
 */
package com.mivilio.android.ui.beacon.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.PermissionHandler
import com.mivilio.android.ui.navigation.BottomSheetStates

@Composable
fun BeaconPermissionStateHandler(
     bottomSheetStates : BottomSheetStates,
     orgName : String?,
     onDismissDialog : () ->Unit,
     onAcceptDialog : () -> Unit,
     isLoading: Boolean
) {
    var isError by remember { mutableStateOf(false) }

    // Read on each composition, so the drawables picked below follow the system dark theme.
    val isDark = isSystemInDarkTheme()

    LaunchedEffect(key1 = bottomSheetStates) {
        isError = bottomSheetStates in listOf(
            BottomSheetStates.REVOKE_SEAT,
            BottomSheetStates.DEVICE_TRANSFERRED
        )
    }

    val title = when(bottomSheetStates) {
        BottomSheetStates.REVOKE_SEAT -> stringResource(R.string.beacon_revoked_heading)
        BottomSheetStates.DEVICE_TRANSFERRED -> stringResource(R.string.beacon_transfer_device_heading)
        else -> ""
    }

    val desc = when(bottomSheetStates) {
        // The {ORG_NAME} placeholder is filled from orgName, and a null orgName becomes the text
        // "null" through toString().
        BottomSheetStates.REVOKE_SEAT -> stringResource(R.string.beacon_revoked_desc).replace("{ORG_NAME}", orgName.toString())
        BottomSheetStates.DEVICE_TRANSFERRED -> stringResource(R.string.beacon_transfer_device_desc)
        else -> ""
    }

    val imageRes = when(bottomSheetStates) {
        BottomSheetStates.REVOKE_SEAT -> if(isDark) R.drawable.beacon_seat_removed_dark else R.drawable.beacon_seat_removed
        BottomSheetStates.DEVICE_TRANSFERRED -> if(isDark) R.drawable.beacon_transfer_device_dark else R.drawable.beacon_transfer_device
        else -> R.drawable.permission_location
    }

    val buttonText = when(bottomSheetStates) {
        BottomSheetStates.REVOKE_SEAT -> stringResource(R.string.org_continue)
        BottomSheetStates.DEVICE_TRANSFERRED -> stringResource(R.string.beacon_transfer_device_accept_btn)
        else -> ""
    }

    val cancelText = when(bottomSheetStates) {
        // REVOKE_SEAT gets no cancel label, unlike DEVICE_TRANSFERRED.
        BottomSheetStates.REVOKE_SEAT -> ""
        BottomSheetStates.DEVICE_TRANSFERRED -> stringResource(R.string.beacon_transfer_device_cancel_btn)
        else -> ""
    }
    PermissionHandler(
        false,
        {
            isError = false
            onDismissDialog.invoke()
        },
        imageRes,
        title,
        desc,
        onAcceptDialog,
        buttonText,
        cancelText,
        isLoading
    )
}
