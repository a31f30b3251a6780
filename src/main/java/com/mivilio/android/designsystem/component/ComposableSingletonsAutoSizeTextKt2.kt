/*
 * Backs lambda_10 despite its Kt2 suffix: it passes lambda_9, the "y" AutoSizeText, to z0_2.a
 * together with the i() member of V_2.a.a(composer, V_2.b).
 */
package com.mivilio.android.designsystem.component

import L.V_2
import L.z0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsAutoSizeTextKt2 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -262590336,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-10.<anonymous> (AutoSizeText.kt:488)"
        )
      }
      // lambda_9 is read from the holder each time this runs. Apart from that content, the call
      // equals the one in ComposableSingletonsAutoSizeTextKt9, which also uses i().
      z0_2.a(
        null,
        null,
        V_2.a.a(composer, V_2.b).i(),
        0L,
        0.0f,
        0.0f,
        null,
        ComposableSingletonsAutoSizeTextKt.lambda_9,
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
