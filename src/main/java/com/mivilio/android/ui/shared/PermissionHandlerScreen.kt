/*
 * Shows a full prompt asking the user to let the app run in the background, with a location image
 * and localized text. Enabling opens the app's system settings and then dismisses; back or dismiss
 * only calls onDismiss.
 */
package com.mivilio.android.ui.shared

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.mivilio.android.R
import com.mivilio.android.designsystem.component.PermissionHandler
import com.mivilio.android.ui.navigation.BottomSheetContent
import com.mivilio.android.utils.common.openAppSettings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionHandlerScreen(
    permissionContent: BottomSheetContent = BottomSheetContent.PermissionBackgroundLocation,
    onDismiss: () -> Unit
) {
    // Read during composition because the onEnable callback runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    val trBHeading = stringResource(R.string.permission_heading_run_in_background)
    val trBMessage = stringResource(R.string.permission_desc_run_in_background)

    // Settings are launched before onDismiss, so the prompt closes only after the user has been
    // sent to settings.
    PermissionHandler(
        isBackEnabled = true,
        onDismiss = { onDismiss() },
        drawable = R.drawable.permission_location,
        heading = trBHeading,
        desc = trBMessage,
        onEnable = {
            openAppSettings(context)
            onDismiss()
        }
    )
}
