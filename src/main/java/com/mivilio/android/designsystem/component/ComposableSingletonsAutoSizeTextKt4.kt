/*
 * Calls AutoSizeText with the fixed sentence as lambda_3, which lambda_4's object passes to
 * z0_2.a. Beyond lambda_1's arguments, it sets the seventh to w_2.f(14) and the sixteenth to
 * L0.t_2.a.b(), and three of its four trailing integers differ from lambda_1's.
 */
package com.mivilio.android.designsystem.component

import L.V_2

import N0.w_2

import Z.b_2

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAutoSizeTextKt4 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          852299390,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-3.<anonymous> (AutoSizeText.kt:436)"
        )
      }
      // L0.t_2 is written with its package because t_2 alone in this file is the imported
      // androidx.compose.foundation.layout.t_2 used for the modifier.
      AutoSizeText(
        text = "This is a bunch of text that will be auto sized",
        modifier = t_2.f(Modifier, 0.0f, 1, null),
        0L,
        null,
        null,
        0L,
        w_2.f(14),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        b_2.a.h(),
        L0.t_2.a.b(),
        false,
        0,
        0,
        null,
        V_2.a.c(composer, V_2.b).b(),
        0.0f,
        composer,
        1572918,
        221184,
        0,
        3096508
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
