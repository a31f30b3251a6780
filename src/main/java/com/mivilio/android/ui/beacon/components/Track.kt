package com.mivilio.android.ui.beacon.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.ui.unit.dp

/**
 * The threshold is computed once, when Track is first used, and never recomputed.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object Track {
    // Ten times the library value, as Dp
    val VelocityThreshold = (SwipeableDefaults.VelocityThreshold.value * 10).dp
}
