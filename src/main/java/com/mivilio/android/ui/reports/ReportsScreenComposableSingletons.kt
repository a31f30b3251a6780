/*
 * Supplies two composable lambdas that render ReportListView with fixed Dummy data. lambda_1 turns
 * the dummy asset's latest report into one Report, moves its received time back, and passes it in
 * along with callbacks that do nothing. lambda_2 places lambda_1 inside a Surface.
 */
package com.mivilio.android.ui.reports

import androidx.compose.foundation.layout.t_2
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivilio.android.data.mapper.toReport
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.utils.model.Dummy

object `ComposableSingletons$ReportsScreenKt` {
  /**
   * The !! throws if Dummy.dummyAsset has no latestReport. The list always holds exactly one
   * report, and all three callbacks ignore their input, so anything the list routes through them
   * has no effect.
   */
  internal val lambda_1: @Composable () -> Unit = {
    val asset: Asset = Dummy.dummyAsset
    val latestReport: ReportMinimal = Dummy.dummyAsset.latestReport!!
    val reports: Report = latestReport.toReport()
    // Copy that changes only the thirteenth property, set to one hour before the received time.
    val fakeReport: Report = reports.copy(reports.component1(), reports.component2(), reports.component3(),
        reports.component4(), reports.component5(), reports.component6(), reports.component7(),
        reports.component8(), reports.component9(), reports.component10(), reports.component11(),
        reports.component12(), reports.received - 3600,
        reports.component14(), reports.component15(), reports.component16(), reports.component17())
    ReportListView(
        asset,
        null,
        false,
        listOf(fakeReport),
        Dummy.dummySetting,
        ({ it: Long ->

        }),
        ({ it: Boolean ->

        }),
        ({

        }),
    )
  }

  /**
   * Reads lambda_1 each time lambda_2 runs, and gives the Surface a modifier built by t_2.i from
   * Modifier and 1000.dp.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Surface(modifier = t_2.i(Modifier, 1000.dp), content = lambda_1)
  }
}
