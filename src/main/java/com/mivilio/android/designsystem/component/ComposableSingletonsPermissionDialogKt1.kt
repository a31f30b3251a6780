/*
 * Calls AutoSizeText with the string that i_2.b gives for R.string.permission_required, as
 * lambda_1 of ComposableSingletonsPermissionDialogKt. Only the text is set: the modifier is null
 * and every later value argument is 0, 0L, 0.0f, null or false.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.mivilio.android.R

import x0.i_2

internal object ComposableSingletonsPermissionDialogKt1 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -269198270,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$PermissionDialogKt.lambda-1.<anonymous> (PermissionDialog.kt:16)"
        )
      }
      // i_2.b is called with this composer on every run that passes the skip check. The result is
      // not stored here, and the trailing integers are 0, 0, 0 and 4194302.
      AutoSizeText(
        text = i_2.b(R.string.permission_required, composer, 0),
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
