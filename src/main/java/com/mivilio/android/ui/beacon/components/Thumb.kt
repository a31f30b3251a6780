/*
 * Fixed 40 dp thumb size for the beacon components.
 */
package com.mivilio.android.ui.beacon.components

import androidx.compose.ui.unit.dp

internal object Thumb {
    val Size = 40.dp
}
