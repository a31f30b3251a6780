/*
 * Calls PermissionContentPager with null, false and the integers 0 and 3 as lambda_1 of
 * ComposableSingletonsPermissionContentPagerKt, whose key -7551067 reappears as the trace key
 * here.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsPermissionContentPagerKt1 : ((Composer, Int) -> Unit) {
  override operator fun invoke(composer: Composer, changed: Int) {
    // A masked changed of 2 with a skipping composer bypasses the pager call and both trace
    // events.
    if ((changed and 0x000B) != 0x0002 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -7551067,
          changed,
          -1,
          "com.mivilio.android.designsystem.component.ComposableSingletons\$PermissionContentPagerKt.lambda-1.<anonymous> (PermissionContentPager.kt:348)"
        )
      }
      PermissionContentPager(null, false, composer, 0, 3)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
