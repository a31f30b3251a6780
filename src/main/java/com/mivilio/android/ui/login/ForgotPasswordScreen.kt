/*
 * Wraps the forgot-password view in the login base layout, passing both arguments straight
 * through.
 */
package com.mivilio.android.ui.login

import androidx.compose.runtime.Composable

@Composable
fun ForgotPasswordScreen(
  viewModel: LoginViewModel,
  onCancel: () -> Unit
) {

  LoginBaseView {
    ForgotPasswordView(viewModel = viewModel, onCancel = { onCancel() })
  }

}
