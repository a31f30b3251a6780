/*
 * Backs lambda_8: it passes lambda_7, the "m" AutoSizeText, to z0_2.a with the i() member of
 * V_2.a.a(composer, V_2.b).
 */
package com.mivilio.android.designsystem.component

import L.V_2
import L.z0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsAutoSizeTextKt9 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Masked values such as 0 or 3 always run the call.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          1363414644,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-8.<anonymous> (AutoSizeText.kt:471)"
        )
      }
      // Identical to the call in ComposableSingletonsAutoSizeTextKt2 except for the content lambda
      // (lambda_7 here, lambda_9 there), so the "m" and "y" texts get the same i() value.
      z0_2.a(
        null,
        null,
        V_2.a.a(composer, V_2.b).i(),
        0L,
        0.0f,
        0.0f,
        null,
        ComposableSingletonsAutoSizeTextKt.lambda_7,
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
