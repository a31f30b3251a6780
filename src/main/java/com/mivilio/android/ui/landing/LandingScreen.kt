package com.mivilio.android.ui.landing

import androidx.compose.runtime.Composable
import com.mivilio.android.ui.login.LoginBaseView

/**
 * Landing screen: the login backdrop with the sign-in choices (e-mail or Microsoft).
 */
@Composable
fun LandingScreen(
    onNavigateToLogin: () -> Unit
) {
    LoginBaseView {
        LoginSelectionView(onNavigateToLogin = onNavigateToLogin)
    }
}
