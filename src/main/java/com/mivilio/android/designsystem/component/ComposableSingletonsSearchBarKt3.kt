/*
 * Same SearchBar call as lambda_2's object, except that query is "hello" and onQueryChange is
 * ComposableSingletonsSearchBarKt31. It backs lambda_3, which lambda_4's object passes to z0_2.a.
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

internal object ComposableSingletonsSearchBarKt3 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -666665001,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$SearchBarKt.lambda-3.<anonymous> (SearchBar.kt:115)"
        )
      }
      // ComposableSingletonsSearchBarKt31 ignores its argument, so the query given here remains
      // "hello" on every run. The modifier and the integers 3510 and 0 are the same as in
      // lambda_2's call.
      SearchBar(
        query = "hello", 
        onQueryChange = ComposableSingletonsSearchBarKt31, 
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
