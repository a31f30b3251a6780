/*
 * Provides two composable lambdas: lambda_1 draws ReportShimmer, and lambda_2 shows lambda_1 as
 * the content of a Surface.
 */
package com.mivilio.android.ui.reports

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$ReportShimmerKt` {
  internal val lambda_1: @Composable () -> Unit = {
    ReportShimmer()
  }

  internal val lambda_2: @Composable () -> Unit = {
    Surface(content = lambda_1)
  }
}
