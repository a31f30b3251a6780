/*
 * Calls O_2.b with a_2.a(c_2.a), an empty string and t_2.q(Modifier, h_2.l(24)) as lambda_1's
 * content, passing 432 and 8 after composer.
 */
package com.mivilio.android.designsystem.component

import G.c_2

import J.a_2

import L.O_2

import N0.h_2

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object ComposableSingletonsSearchBarKt1 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1583952461,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$SearchBarKt.lambda-1.<anonymous> (SearchBar.kt:80)"
        )
      }
      // c_2 here is imported from G, not the V.c_2 that builds the holder fields. h_2 is N0.h_2,
      // not the L0.h_2 used in ComposableSingletonsAutoSizeTextKt10.
      O_2.b(
        a_2.a(c_2.a),
        "",
        t_2.q(Modifier, h_2.l(24)),
        0L,
        composer,
        432,
        8
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
