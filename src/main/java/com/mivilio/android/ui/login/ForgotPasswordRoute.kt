/*
 * Forwards the login view model and cancel callback unchanged to the forgot-password screen.
 */
package com.mivilio.android.ui.login

import androidx.compose.runtime.Composable

@Composable
fun ForgotPasswordRoute(
  viewModel: LoginViewModel,
  onCancel: () -> Unit,
) {
  ForgotPasswordScreen(viewModel =  viewModel, onCancel = onCancel)
}
