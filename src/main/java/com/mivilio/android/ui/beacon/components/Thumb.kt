package com.mivilio.android.ui.beacon.components

import androidx.compose.ui.unit.dp

/**
 * Private to Thumb.kt, so nothing else in the package can read Size.
 */
private object Thumb {
    val Size = 40.dp
}
