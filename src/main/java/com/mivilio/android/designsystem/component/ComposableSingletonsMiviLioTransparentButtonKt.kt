package com.mivilio.android.designsystem.component

import V.c_2

import androidx.compose.runtime.Composer

// Composable lambdas created once and shared by the content of MiviLioTransparentButton.kt
internal object ComposableSingletonsMiviLioTransparentButtonKt {
  /**
   * Key -733746351 must match ComposableSingletonsMiviLioTransparentButtonKt1's traceEventStart
   * key.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      c_2.c(-733746351, false, ComposableSingletonsMiviLioTransparentButtonKt1)
}
