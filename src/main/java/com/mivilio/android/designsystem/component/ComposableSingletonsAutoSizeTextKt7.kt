/*
 * Backs lambda_6: it passes lambda_5, the AutoSizeText with b_2.a.e() and 1, to z0_2.a together
 * with the P() member of V_2.a.a(composer, V_2.b).
 */
package com.mivilio.android.designsystem.component

import L.V_2
import L.z0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsAutoSizeTextKt7 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -384754753,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-6.<anonymous> (AutoSizeText.kt:454)"
        )
      }
      // Each AutoSizeText wrapper reads one member here (A, D, P or i), and only i() appears
      // twice. lambda_5 is read from the holder on each run.
      z0_2.a(
        null,
        null,
        V_2.a.a(composer, V_2.b).P(),
        0L,
        0.0f,
        0.0f,
        null,
        ComposableSingletonsAutoSizeTextKt.lambda_5,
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
