/*
 * Calls MiviLioTransparentButton labelled "Button" as lambda_1 of
 * ComposableSingletonsMiviLioTransparentButtonKt, with the do-nothing
 * ComposableSingletonsMiviLioTransparentButtonKt11 as onClick, so a click has no effect.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsMiviLioTransparentButtonKt1 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // With changed masked to 2 and a skipping composer, the button call is not made and
    // skipToGroupEnd runs instead.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -733746351,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$MiviLioTransparentButtonKt.lambda-1.<anonymous> (MiviLioTransparentButton.kt:45)"
        )
      }
      MiviLioTransparentButton(onClick = ComposableSingletonsMiviLioTransparentButtonKt11, text = "Button", composer, 54)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
