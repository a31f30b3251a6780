package com.mivilio.android.ui.beacon.components

import F.z0_2
import androidx.compose.ui.unit.dp

/**
 * The threshold is computed once, when Track is first used, and never recomputed.
 */
private object Track {
    // Ten times the library value, as Dp
    val VelocityThreshold = (z0_2.a.b() * 10).dp
}
