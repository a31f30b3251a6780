/*
 * Backs lambda_4: it passes lambda_3, the SearchBar with query "hello", to z0_2.a together with
 * the L() member of V_2.a.a(composer, V_2.b).
 */
package com.mivilio.android.designsystem.component

import L.V_2
import L.z0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsSearchBarKt4 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1340244420,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$SearchBarKt.lambda-4.<anonymous> (SearchBar.kt:114)"
        )
      }
      // Has the same argument shape as the AutoSizeText wrappers, including 12582912 and 123. Only
      // L() and the content lambda differ, and lambda_3 is read from the holder on each run.
      z0_2.a(
        null,
        null,
        V_2.a.a(composer, V_2.b).L(),
        0L,
        0.0f,
        0.0f,
        null,
        ComposableSingletonsSearchBarKt.lambda_3,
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
