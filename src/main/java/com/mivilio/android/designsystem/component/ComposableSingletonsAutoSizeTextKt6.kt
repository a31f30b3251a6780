/*
 * Calls AutoSizeText with the fixed sentence as lambda_5, which lambda_6's object passes to
 * z0_2.a. It differs from lambda_1's call in two value arguments: b_2.a.e() instead of b_2.a.h()
 * in fifteenth place, and 1 instead of 0 in eighteenth place.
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

internal object ComposableSingletonsAutoSizeTextKt6 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1002304358,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-5.<anonymous> (AutoSizeText.kt:455)"
        )
      }
      // With those two changes, the second and fourth trailing integers read 12607488 and 2998268,
      // against 24576 and 3129340 in lambda_1's call. The first and third stay 54 and 0.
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
        b_2.a.e(),
        0,
        false,
        1,
        0,
        null,
        V_2.a.c(composer, V_2.b).b(),
        0.0f,
        composer,
        54,
        12607488,
        0,
        2998268
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
