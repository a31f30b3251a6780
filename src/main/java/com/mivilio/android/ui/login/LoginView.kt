/*
 * Renders the login form as a stateless composable that reads the field values and flags from
 * LoginScreenState and reports each edit, the forgot-password tap and the sign-in tap through
 * callbacks. The caller owns the state and must feed updated values back in for the text fields to
 * change. Tab key handling moves focus from the username field to the password field and then
 * clears it. A preview shows the form in light and dark themes with default state.
 */
package com.mivilio.android.ui.login

import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType.Companion.KeyDown
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioPrimaryButton
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.ui.type.fontFamily

@Composable
internal fun LoginView(
    state: LoginScreenState,
    onNavigateToForgotPassword: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onUsernameChanged: (String) -> Unit,
    onSignIn: () -> Unit
) {
    // Captured once here so that both key handlers below can move or clear focus.
    val focusManager = LocalFocusManager.current
    // imePadding keeps the column clear of the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(10.dp))

        // The value comes only from state.username, so if onUsernameChanged does not update the
        // state, typed text will not appear.
        MiviLioTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onKeyEvent { event ->
                    if (event.type == KeyDown && event.key == Key.Tab) {
                        // A hardware Tab press moves focus down to the password field. Returning
                        // true consumes the event so it is not handled further.
                        focusManager.moveFocus(FocusDirection.Down)
                        true
                    } else false
                },
            value = state.username,
            placeholder = stringResource(R.string.login_username_hint),
            imeAction = ImeAction.Next,
            onValueChange = { username -> onUsernameChanged(username) })

        // The key handler comes before the bottom padding, so the padding only spaces this field
        // from the link below it.
        MiviLioTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onKeyEvent { event ->
                    if (event.type == KeyDown && event.key == Key.Tab) {
                        // Tab on the password field clears focus instead of moving on to the link
                        // or button. Passing true forces the clear even if the field would
                        // otherwise keep focus.
                        focusManager.clearFocus(true)
                        true
                    } else false
                }
                .padding(bottom = 30.dp),
            value = state.password,
            placeholder = stringResource(R.string.login_password_hint),
            imeAction = ImeAction.Done,
            isPasswordField = true,
            onValueChange = { password -> onPasswordChanged(password) })

        Text(
            modifier = Modifier
                .clickable { onNavigateToForgotPassword() }
                .align(Alignment.End),
            text = stringResource(R.string.login_forgot_password),
            fontFamily = fontFamily,
            color = colorResource(R.color.thoughtful)
        )

        // For example, onIsActiveLogin true with isLoading true gives a disabled button, so a
        // request in progress cannot be sent again.
        MiviLioPrimaryButton(
            onClick = { onSignIn() },
            text = stringResource(R.string.login_signin),
            isLoading = state.isLoading,
            isEnabled = state.onIsActiveLogin && !state.isLoading
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The toast is raised once when isError is set, not again on each recomposition.
        if (state.isError) {
            val context = LocalContext.current
            // Because the effect is keyed on errorMessage, a new message shows a new toast while
            // isError stays true. If isError turns false and then true again, the effect re-enters
            // composition and the same message is shown again.
            LaunchedEffect(state.errorMessage) {
                Toast.makeText(context, state.errorMessage, Toast.LENGTH_LONG).show()
            }
        }

    }
}

@OptIn(ExperimentalComposeUiApi::class)
@PreviewLightDark
@Composable
fun LoginViewPreview() {
    TpTheme {
        // The default state and no-op callbacks mean the preview's fields do not change when typed
        // into.
        LoginView(
            state = LoginScreenState(),
            onNavigateToForgotPassword = {},
            onPasswordChanged = {},
            onUsernameChanged = {},
            onSignIn = {}
        )
    }
}
