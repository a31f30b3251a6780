/*
 * Holds an optional icon tint colour, which is null unless one is given.
 */
package com.mivilio.android.designsystem.theme

import androidx.compose.ui.graphics.Color

data class TintTheme(val iconTint: Color? = null)
