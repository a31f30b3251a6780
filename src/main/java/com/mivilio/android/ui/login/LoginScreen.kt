/*
 * Collects the view model's state and passes it, with the view model's handlers, straight to
 * LoginView. Every edit and every sign-in therefore goes through LoginViewModel. The text under
 * the form calls onOtherLogin when tapped.
 */
package com.mivilio.android.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mivilio.android.R

/**
 * Login screen: the login backdrop with the sign-in form, and a link back to the other sign-in
 * choices.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    onOtherLogin: () -> Unit,
    onNavigateToForgotPassword: () -> Unit,
) {
    // Recomposes the screen on each new state while the screen is in composition.
    val state by viewModel.state.collectAsState()

    LoginBaseView {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            LoginView(
                state = state,
                onNavigateToForgotPassword = onNavigateToForgotPassword,
                onPasswordChanged = viewModel::onPasswordChanged,
                onUsernameChanged = viewModel::onUsernameChanged,
                onSignIn = viewModel::signIn
            )
            // Only the text itself is clickable, since the Column centers it without filling the
            // width.
            Text(
                modifier = Modifier.clickable { onOtherLogin() },
                text = stringResource(R.string.login_alternative_signin),
                color = colorResource(R.color.thoughtful)
            )
        }
    }
}
