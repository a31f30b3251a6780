/*
 * Holds two shared composables that render RoundedImageWithText with the same label, the app logo
 * and a click handler that does nothing.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.runtime.Composable
import com.mivilio.android.R

/**
 * Shared composable content showing RoundedImageWithText unselected and selected.
 */
internal object ComposableSingletonsRoundedImageKt {
    val lambda1: @Composable () -> Unit = {
        RoundedImageWithText("Jetpack", false, R.drawable.ic_app_logo, {})
    }

    /**
     * Differs from lambda1 only in passing true as the second argument.
     */
    val lambda2: @Composable () -> Unit = {
        RoundedImageWithText("Jetpack", true, R.drawable.ic_app_logo, {})
    }
}
