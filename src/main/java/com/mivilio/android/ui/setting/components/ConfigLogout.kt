/*
 * Shows a full-width logout row for settings that asks for confirmation before logging out.
 * Tapping the row sets a saveable boolean flag, and ConfigLogout then composes LogoutDialog. The
 * dialog's cancel text and its dismiss request call onDismiss, which clears that flag. Its confirm
 * text calls the caller's onLogoutCall. Each tap also plays a long-press haptic.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Logout
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.mivilio.android.R

/**
 * onLogoutCall defaults to a no-op, so the row can be placed without wiring up a logout action.
 */
@Composable
fun ConfigLogout(onLogoutCall: () -> Unit = {}) {
    val localHaptic = LocalHapticFeedback.current
    // rememberSaveable keeps the dialog's open state across configuration changes such as
    // rotation, so an open confirmation comes back instead of being lost.
    val logoutModelState = rememberSaveable { mutableStateOf(false) }

    // The dialog exists only while the flag is true, so clearing the flag removes it from
    // composition and hides it.
    if (logoutModelState.value) {
        LogoutDialog(
            onDismiss = {
                logoutModelState.value = false
            },
            onLogoutCall = onLogoutCall,
        )
    }

    Surface(
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clickable {
                    // Setting the flag triggers a recomposition that shows the dialog, and the
                    // haptic follows on the same tap.
                    logoutModelState.value = true
                    localHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(id = R.string.log_out),
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                    ),
            )
            Icon(
                imageVector = Icons.Rounded.Logout,
                contentDescription = "Caret",
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * Holds no state of its own: the caller decides whether it is shown, and it reports back only
 * through the two callbacks.
 */
@Composable
fun LogoutDialog(
    onDismiss: () -> Unit,
    onLogoutCall: () -> Unit,
){
    val localHaptic = LocalHapticFeedback.current

    // With usePlatformDefaultWidth set to false, the dialog is not held to the platform's default
    // width. onDismissRequest handles back presses and taps outside the dialog.
    AlertDialog(
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Text(
                text = stringResource(id = R.string.log_out),
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable {
                        // Confirming calls only onLogoutCall and not onDismiss, so any closing
                        // after logout is left to the caller.
                        onLogoutCall()
                        localHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                style = MaterialTheme.typography.headlineMedium,
            )
        },
        dismissButton = {
            Text(
                text = stringResource(id = R.string.forgot_password_cancel),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable {
                        // Cancel uses the same onDismiss as onDismissRequest, so both paths clear
                        // the caller's flag the same way.
                        onDismiss()
                        localHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                style = MaterialTheme.typography.headlineMedium,
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.logout_desc),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge,
            )
        },
    )
}

@Preview(
    showBackground = true,
    showSystemUi = true,
)
@Composable
fun PreviewConfigLogout() {
    // Previews the row with an empty callback, so a tap in the preview only opens the dialog.
    ConfigLogout(
        onLogoutCall = {},
    )
}
