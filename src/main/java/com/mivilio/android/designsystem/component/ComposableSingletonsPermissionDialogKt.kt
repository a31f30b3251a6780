package com.mivilio.android.designsystem.component

import V.c_2

import androidx.compose.runtime.Composer

// Composable lambdas created once and shared by the content of PermissionDialog.kt
internal object ComposableSingletonsPermissionDialogKt {
  /**
   * Both keys must equal the traceEventStart keys in ComposableSingletonsPermissionDialogKt1 and
   * Kt2.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      c_2.c(-269198270, false, ComposableSingletonsPermissionDialogKt1)

  internal val lambda_2: Function2<Composer, Int, Unit> =
      c_2.c(-19919869, false, ComposableSingletonsPermissionDialogKt2)
}
