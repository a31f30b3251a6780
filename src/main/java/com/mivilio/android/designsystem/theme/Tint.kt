/*
 * Provides a TintTheme to the composition; a reader with no provider gets TintTheme() with a null
 * iconTint.
 */
package com.mivilio.android.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTintTheme = staticCompositionLocalOf { TintTheme() }
