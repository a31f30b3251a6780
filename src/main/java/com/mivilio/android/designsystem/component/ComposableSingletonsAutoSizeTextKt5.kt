/*
 * Backs lambda_4: it passes lambda_3, the AutoSizeText that sets w_2.f(14), to z0_2.a with the D()
 * member of V_2.a.a(composer, V_2.b).
 */
package com.mivilio.android.designsystem.component

import L.V_2
import L.z0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsAutoSizeTextKt5 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          763757347,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-4.<anonymous> (AutoSizeText.kt:435)"
        )
      }
      // Apart from D() and lambda_3, this matches the other AutoSizeText wrappers. When changed
      // masked by 0x000B is 2 and the composer is skipping, neither this call nor the trace events
      // run.
      z0_2.a(
        null,
        null,
        V_2.a.a(composer, V_2.b).D(),
        0L,
        0.0f,
        0.0f,
        null,
        ComposableSingletonsAutoSizeTextKt.lambda_3,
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
