/*
 * Forwards the view model and both navigation callbacks unchanged to LoginScreen, adding no state
 * or logic.
 */
package com.mivilio.android.ui.login

import androidx.compose.runtime.Composable

@Composable
fun LoginRoute(
    viewModel: LoginViewModel,
    onOtherLogin: () -> Unit,
    onNavigateToForgotPassword: () -> Unit,
) {
    LoginScreen(
        viewModel = viewModel,
        onOtherLogin = onOtherLogin,
        onNavigateToForgotPassword = onNavigateToForgotPassword
    )
}
