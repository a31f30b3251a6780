/*
 * Calls SearchBar with an empty query and "placeholder", using a modifier built as
 * t_2.i(q_2.i(Modifier, h_2.l(10)), h_2.l(100)), and backs lambda_2.
 */
package com.mivilio.android.designsystem.component

import N0.h_2

import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object ComposableSingletonsSearchBarKt2 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Skipping needs both a masked changed of 2 and composer.skipping.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          1946759119,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$SearchBarKt.lambda-2.<anonymous> (SearchBar.kt:98)"
        )
      }
      // onQueryChange is ComposableSingletonsSearchBarKt21, which drops every new string, and
      // query is the literal "", so the query this call passes stays empty no matter what is
      // entered.
      SearchBar(
        query = "",
        onQueryChange = ComposableSingletonsSearchBarKt21,
        modifier = t_2.i(
          q_2.i(Modifier, h_2.l(10)),
          h_2.l(100)
        ),
        placeholder = "placeholder",
        composer,
        3510,
        0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
