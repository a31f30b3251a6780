/*
 * Shows a password-reset form backed by the state flows of LoginViewModel. The username field
 * writes through onUsernameChanged, and the reset button calls requestPasswordReset. Once state
 * reports isPasswordReset, a toast shows the returned message and onCancel closes the view. The
 * same onCancel callback also backs the cancel text, so both paths leave the screen the same way.
 */
package com.mivilio.android.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioPrimaryButton
import com.mivilio.android.ui.type.fontFamily

@Composable
fun ForgotPasswordView(viewModel: LoginViewModel, onCancel: () -> Unit) {

    val state by viewModel.state.collectAsState()
    // Collected apart from state because it gates the reset button: the button is enabled only
    // when no request is loading and this flag is true.
    val isEmailLogin by viewModel.isEmailLogin.collectAsState()

    // System-bar insets are applied only to the horizontal and bottom edges, before the fixed 16
    // dp side and 5 dp vertical padding.
    Column(modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)).padding(horizontal = 16.dp, vertical = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(10.dp))
        MiviLioTextField(
            value = state.username,
            label = stringResource(R.string.forgot_password_username_hint),
            onValueChange = { txt -> viewModel.onUsernameChanged(txt) },
            modifier = Modifier.fillMaxWidth().padding(bottom = 30.dp),
            keyboardType = KeyboardType.Email
        )
        Text(stringResource(R.string.forgot_password_notice))

        // Reset Password Button
        MiviLioPrimaryButton(
            onClick = { viewModel.requestPasswordReset() },
            text = stringResource(R.string.forgot_password_reset),
            isLoading = state.isLoading,
            isEnabled = !state.isLoading && isEmailLogin
        )

        // Cancel Button
        Text(stringResource(R.string.forgot_password_cancel), modifier = Modifier.clickable(onClick = onCancel), color = colorResource(R.color.thoughtful), fontFamily = fontFamily)

        // Show Toast on success
        if (state.isPasswordReset) {
            // Read here because a composition local cannot be read inside the suspend block of
            // LaunchedEffect.
            val context = LocalContext.current
            // Keyed on the message, so recomposition with the same message does not show the toast
            // again, while a new message restarts the effect.
            LaunchedEffect(state.passwordResetMessage) {
                android.widget.Toast.makeText(context, state.passwordResetMessage, android.widget.Toast.LENGTH_LONG).show()
                // Toast.show only enqueues the toast, so the view closes at once while the toast
                // stays on screen.
                onCancel() // Close view
            }
        }
    }
}
