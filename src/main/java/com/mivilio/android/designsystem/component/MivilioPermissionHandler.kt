package com.mivilio.android.designsystem.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * A composable function that handles and displays permission-related UI elements.
 *
 * @param drawable The resource ID of the drawable to be displayed as part of the permission
 *                 handler.
 * @param heading The heading or title text for the permission handler.
 * @param desc The description text for the permission handler.
 * @param onEnable A callback function to be invoked when the user enables the permission.
 * @param onAcceptButtonText The text for the button that allows the user to accept the permission
 *                            request. Default is "Allow."
 * @param onDismissButtonText The text for the button that allows the user to dismiss the permission
 *                            request. Default is "Cancel."
 * @param onDismiss A callback function to be invoked when the user dismisses the permission
 *                  request. Default is an empty lambda function.
 */
@Composable
fun PermissionHandler(
    isBackEnabled: Boolean,
    onDismiss: () -> Unit = {},
    drawable: Int,
    heading: String,
    desc: String,
    onEnable: () -> Unit,
    onAcceptButtonText: String = "Allow",
    onDismissButtonText: String = "Cancel",
    isLoading: Boolean = false
) {
    // Always enabled, so a system back press never reaches the enclosing screen while this is
    // shown. When isBackEnabled is false, the press is consumed and nothing happens.
    BackHandler(
        enabled = true,
        onBack = {
            if (isBackEnabled) {
                // Back reuses the dismiss callback, so with the default empty onDismiss a back
                // press does nothing even when isBackEnabled is true.
                onDismiss()
            }
        }
    )
    // onDismiss is passed on unconditionally, so the dismiss action here is not gated by
    // isBackEnabled.
    PermissionContent(
        drawable = drawable,
        heading = heading,
        desc = desc,
        onEnable = onEnable,
        onDismiss = onDismiss,
        onEnableText = onAcceptButtonText,
        onDismissText = onDismissButtonText,
        isLoading = isLoading
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewPermissionHandler() {
    PermissionHandler(
        onDismiss = {},
        drawable = 0,
        heading = "",
        desc = "",
        onEnable = {},
        isLoading = false,
        isBackEnabled = true
    )
}
