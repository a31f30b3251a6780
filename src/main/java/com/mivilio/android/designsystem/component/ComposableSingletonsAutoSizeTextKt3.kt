/*
 * Backs lambda_2: it passes lambda_1, the fixed-sentence AutoSizeText, to z0_2.a along with the
 * A() member of V_2.a.a(composer, V_2.b).
 */
package com.mivilio.android.designsystem.component

import L.V_2
import L.z0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsAutoSizeTextKt3 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // A skipped run leaves lambda_1 unread.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          433194966,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-2.<anonymous> (AutoSizeText.kt:418)"
        )
      }
      // All five AutoSizeText wrappers share this shape, including 12582912 and 123. Only the
      // member read from V_2.a.a (A here) and the content lambda vary.
      z0_2.a(
        null,
        null,
        V_2.a.a(composer, V_2.b).A(),
        0L,
        0.0f,
        0.0f,
        null,
        ComposableSingletonsAutoSizeTextKt.lambda_1,
        composer,
        12582912,
        123
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
