package com.mivilio.android.designsystem.component

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Pixels (e.g. a window inset) to dp. */
fun Density.toDp(px: Int): Dp = px.toDp()

/** The same, in the plain form most callers use. */
@JvmName("toDpOf")
fun toDp(density: Density, px: Int): Dp = density.toDp(px)

fun Density.toPx(dp: Dp): Float = dp.toPx()
