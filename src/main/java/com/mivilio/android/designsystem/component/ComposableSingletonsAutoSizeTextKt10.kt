/*
 * Calls AutoSizeText with the single letter "y" and serves as lambda_9, which lambda_10's object,
 * ComposableSingletonsAutoSizeTextKt2, passes to z0_2.a. In place of lambda_1's 21st argument it
 * passes I_2.c applied to that same V_2.a.c(composer, V_2.b).b() value, with mostly empty
 * arguments, an h_2 built from two nested values, and 15728639.
 */
package com.mivilio.android.designsystem.component

import A0.I_2

import L.V_2

import L0.h_2

import Z.b_2

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAutoSizeTextKt10 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Masked values other than 2, such as 10, always run the call.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -880139941,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$AutoSizeTextKt.lambda-9.<anonymous> (AutoSizeText.kt:489)"
        )
      }
      // h_2 in this file is L0.h_2, not the N0.h_2 of the SearchBar files. The trailing integers
      // equal lambda_1's even though the 21st argument differs.
      AutoSizeText(
        text = "y",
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
        I_2.c(
          V_2.a.c(composer, V_2.b).b(),
          0L,
          0L,
          null,
          null,
          null,
          null,
          null,
          0L,
          null,
          null,
          null,
          0L,
          null,
          null,
          null,
          0,
          0,
          0L,
          null,
          null,
          h_2(h_2.a_2.a.a(), h_2.c_2.a.a(), null),
          0,
          0,
          null,
          15728639,
          null
        ),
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
