/*
 * Makes the same AutoSizeText call as lambda_1 of ComposableSingletonsPermissionDialogKt, but the
 * text comes from R.string.location_services_desc, and this object backs lambda_2 under key
 * -19919869.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.mivilio.android.R

import x0.i_2

internal object ComposableSingletonsPermissionDialogKt2 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // When changed and 0x000B equals 2 and the composer is skipping, the resource is not looked up
    // at all.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -19919869,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$PermissionDialogKt.lambda-2.<anonymous> (PermissionDialog.kt:17)"
        )
      }
      // Besides the resource id, everything matches the lambda_1 call: a null modifier, zero, null
      // or false values, and trailing integers 0, 0, 0 and 4194302.
      AutoSizeText(
        text = i_2.b(R.string.location_services_desc, composer, 0),
        null,
        0L,
        null,
        null,
        0L,
        0L,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0,
        false,
        0,
        0,
        null,
        null,
        0.0f,
        composer,
        0,
        0,
        0,
        4194302
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
