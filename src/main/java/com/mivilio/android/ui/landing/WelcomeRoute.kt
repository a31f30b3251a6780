package com.mivilio.android.ui.landing

import androidx.compose.runtime.Composable

/**
 * Welcome Route - shows the landing screen
 */
@Composable
fun WelcomeRoute(
    onNavigateToLogin: () -> Unit
) {
    // Passes the callback straight through and holds no state.
    LandingScreen(onNavigateToLogin = onNavigateToLogin)
}
