/*
 * Calls AutoSizeText with a fixed sentence, the modifier from t_2.f and b_2.a.h(), and serves as
 * lambda_1, which lambda_2's object passes to z0_2.a. The other AutoSizeText calls in this group
 * are described by how they differ from this one.
 */
package com.mivilio.android.designsystem.component

import L.V_2

import Z.b_2

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAutoSizeTextKt1 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Skips only if changed and 0x000B equals 2 while the composer is skipping: changed = 2 gives
    // 2 and can skip, while changed = 3 gives 3 and always runs.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          861068657,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-1.<anonymous> (AutoSizeText.kt:419)"
        )
      }
      AutoSizeText(
        text = "This is a bunch of text that will be auto sized",
        modifier = t_2.f(Modifier, 0.0f, 1, null),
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
        b_2.a.h(),
        0,
        false,
        0,
        0,
        null,
        V_2.a.c(composer, V_2.b).b(),
        0.0f,
        composer,
        54,
        24576,
        0,
        3129340
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
