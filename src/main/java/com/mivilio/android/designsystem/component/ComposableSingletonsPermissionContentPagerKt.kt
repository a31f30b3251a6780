package com.mivilio.android.designsystem.component

import V.c_2

import androidx.compose.runtime.Composer

// Composable lambdas created once and shared by the content of PermissionContentPager.kt
internal object ComposableSingletonsPermissionContentPagerKt {
  /**
   * Key -7551067 must match the traceEventStart key in
   * ComposableSingletonsPermissionContentPagerKt1.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      c_2.c(-7551067, false, ComposableSingletonsPermissionContentPagerKt1)
}
