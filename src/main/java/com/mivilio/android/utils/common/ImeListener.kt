/*
 * Exposes keyboard (IME) visibility as Compose state: a global layout listener rechecks the root
 * window insets on every layout pass and writes whether the IME is showing.
 */
package com.mivilio.android.utils.common

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun rememberImeState(): State<Boolean> {
    val view = LocalView.current
    val imeState = remember {
        mutableStateOf(false)
    }

    // Keyed on the view, so a new view re-registers the listener; onDispose removes it so the view
    // tree stops calling a listener whose composition is gone.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view)
            imeState.value = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    return imeState
}
