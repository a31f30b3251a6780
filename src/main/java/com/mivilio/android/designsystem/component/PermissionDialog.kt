/*
 * Shows an alert asking the user to enable location permission in the app settings, only while
 * showDialog is true. The caller owns the flag. A tap outside the dialog and the cancel button
 * both call onDismiss, and the confirm button calls onOpenSettings.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivilio.android.R

@Composable
fun PermissionLocationDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // When this is false, nothing is composed, so the dialog closes only when the caller sets
    // showDialog to false.
    if (showDialog) {
        // The button labels come from string resources, while the title and body are literal
        // strings.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                MiviLioTransparentButton(
                    onClick = { onOpenSettings() },
                    text = stringResource(id = R.string.open_app_settings)
                )
            },
            dismissButton = {
                MiviLioTransparentButton(
                    onClick = { onDismiss() },
                    text = stringResource(R.string.forgot_password_cancel)
                )
            },
            title = { Text(text = "Location permission required") },
            text = {
                Text(text = "To access location features, such as open asset location, or use the app, you need to go to the app settings and enable the location permission")
            }
        )
    }
}
