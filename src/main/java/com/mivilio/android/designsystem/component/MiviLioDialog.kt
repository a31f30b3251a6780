/*
 * Shows a Material 3 alert dialog that wraps caller-supplied content, with a title and confirm and
 * dismiss text buttons that each appear only when their flag is set. The buttons call the caller's
 * callbacks. Dividers are added around the body to match whichever parts are visible.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.mivilio.android.R

/**
 * All three visibility flags default to false, so a call that sets none of them renders only the
 * body. Because dismiss requests are ignored, such a dialog stays on screen until the caller stops
 * composing it.
 */
@Composable
fun MiviLioDialog(
    title: String,
    onDismiss: () -> Unit,
    onDismissButtonText: String = "",
    onAccept: () -> Unit,
    onAcceptButtonText: String = stringResource(id = R.string.dialog_messageDialog_okText),
    showConfirmButton: Boolean = false,
    showDismissButton: Boolean = false,
    showTitle: Boolean = false,
    dialogBody: @Composable BoxScope.() -> Unit
) {
    // Turning off the platform default width together with fillMaxWidth lets the dialog stretch
    // across the window width.
    AlertDialog(
        // The dialog is only closed through its buttons
        onDismissRequest = {},
        confirmButton = {
            if (showConfirmButton) {
                // Clicking only calls onAccept. The dialog stays visible until the caller removes
                // it from composition.
                Text(
                    text = onAcceptButtonText,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { onAccept() },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 0.dp),
        dismissButton = {
            if (showDismissButton) {
                // Same behaviour as the confirm text, but it invokes onDismiss instead.
                Text(
                    text = onDismissButtonText,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { onDismiss() },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        },
        title = {
            if (showTitle) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        },
        text = {
            if (showTitle) {
                // showTitle also controls this top divider, so the title and the body are
                // separated only when the title is shown.
                HorizontalDivider()
            }

            Column {
                Box {
                    dialogBody()
                }

                // One enabled button is enough to draw the lower divider. For example, confirm on
                // and dismiss off still adds it.
                if (showConfirmButton || showDismissButton) {
                    HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    )
}
