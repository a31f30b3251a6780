/*
 * Holds ten shared values, each built once by c_2.c from a fixed key, false and one
 * ComposableSingletonsAutoSizeTextKt object, for the code in AutoSizeText.kt. They form five
 * pairs. Each even-numbered field's object passes the odd-numbered field just before it to z0_2.a,
 * and each odd-numbered field's object calls AutoSizeText. Each key here equals the
 * traceEventStart key inside its object.
 */
package com.mivilio.android.designsystem.component

import V.c_2

import androidx.compose.runtime.Composer

// Composable lambdas created once and shared by the content of AutoSizeText.kt
internal object ComposableSingletonsAutoSizeTextKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
      c_2.c(861068657, false, ComposableSingletonsAutoSizeTextKt1)

  /**
   * Backed by ComposableSingletonsAutoSizeTextKt3: object suffixes do not follow field numbers, as
   * lambda_10 also shows.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
      c_2.c(433194966, false, ComposableSingletonsAutoSizeTextKt3)

  internal val lambda_3: Function2<Composer, Int, Unit> =
      c_2.c(852299390, false, ComposableSingletonsAutoSizeTextKt4)

  internal val lambda_4: Function2<Composer, Int, Unit> =
      c_2.c(763757347, false, ComposableSingletonsAutoSizeTextKt5)

  internal val lambda_5: Function2<Composer, Int, Unit> =
      c_2.c(-1002304358, false, ComposableSingletonsAutoSizeTextKt6)

  internal val lambda_6: Function2<Composer, Int, Unit> =
      c_2.c(-384754753, false, ComposableSingletonsAutoSizeTextKt7)

  internal val lambda_7: Function2<Composer, Int, Unit> =
      c_2.c(745865039, false, ComposableSingletonsAutoSizeTextKt8)

  internal val lambda_8: Function2<Composer, Int, Unit> =
      c_2.c(1363414644, false, ComposableSingletonsAutoSizeTextKt9)

  internal val lambda_9: Function2<Composer, Int, Unit> =
      c_2.c(-880139941, false, ComposableSingletonsAutoSizeTextKt10)

  internal val lambda_10: Function2<Composer, Int, Unit> =
      c_2.c(-262590336, false, ComposableSingletonsAutoSizeTextKt2)
}
