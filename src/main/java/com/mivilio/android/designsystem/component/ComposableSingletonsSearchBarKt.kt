/*
 * Keeps four shared values, each built once by c_2.c from a key and the
 * ComposableSingletonsSearchBarKt object with the same suffix, whose trace key it matches.
 * lambda_4's object passes lambda_3 to z0_2.a when run.
 */
package com.mivilio.android.designsystem.component

import V.c_2

import androidx.compose.runtime.Composer

// Composable lambdas created once and shared by the content of SearchBar.kt
internal object ComposableSingletonsSearchBarKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
      c_2.c(-1583952461, false, ComposableSingletonsSearchBarKt1)

  internal val lambda_2: Function2<Composer, Int, Unit> =
      c_2.c(1946759119, false, ComposableSingletonsSearchBarKt2)

  internal val lambda_3: Function2<Composer, Int, Unit> =
      c_2.c(-666665001, false, ComposableSingletonsSearchBarKt3)

  internal val lambda_4: Function2<Composer, Int, Unit> =
      c_2.c(-1340244420, false, ComposableSingletonsSearchBarKt4)
}
