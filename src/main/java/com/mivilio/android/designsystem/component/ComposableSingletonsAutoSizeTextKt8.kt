/*
 * Calls AutoSizeText with the single letter "m" as lambda_7, which lambda_8's object passes to
 * z0_2.a. Besides the text, it differs from lambda_1's call in using b_2.a.e() in fifteenth place
 * and 1.0f instead of 0.0f as the last value argument.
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

internal object ComposableSingletonsAutoSizeTextKt8 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          745865039,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-7.<anonymous> (AutoSizeText.kt:472)"
        )
      }
      // Along with the 1.0f, the third trailing integer is 48 and the last is 1032188, where every
      // other AutoSizeText call here has 0 and a larger last value.
      AutoSizeText(
        text = "m",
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
        b_2.a.e(),
        0,
        false,
        0,
        0,
        null,
        V_2.a.c(composer, V_2.b).b(),
        1.0f,
        composer,
        54,
        24576,
        48,
        1032188
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
