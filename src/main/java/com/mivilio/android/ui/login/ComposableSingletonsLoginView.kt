package com.mivilio.android.ui.login

import androidx.compose.runtime.Composable

/** Sample content for [LoginView] inside [LoginBaseView], with an empty login state and no-op callbacks. */
internal object ComposableSingletonsLoginViewKt {
  /** lambda-2 */
  var lambda2: @Composable () -> Unit = {
    LoginBaseView {
      // Empty fields with isLoading false show the idle form; the four no-op callbacks make
      // actions inert.
      LoginView(
        LoginScreenState(
          username = "",
          password = "",
          isLoading = false,
        ),
        {},
        {},
        {},
        {},
      )
    }
  }
}
