/*
 * Renders the historic-mode indicator for yesterday, read from the clock each time it runs, with a
 * leave action that does nothing.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.runtime.Composable
import java.time.LocalDate

object `ComposableSingletons$MapHistoricModeIndicatorViewKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        MapHistoricModeIndicatorView(
            historicDate = LocalDate.now().minusDays(1),
            leaveHistoricMode = { }
        )
    }
}
