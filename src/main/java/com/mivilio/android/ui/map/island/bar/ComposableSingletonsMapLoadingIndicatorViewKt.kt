/*
 * Stacks four loading-indicator samples 10 dp apart in a column, so each loading state can be
 * compared one above another.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import java.time.LocalDate

object `ComposableSingletons$MapLoadingIndicatorViewKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Shows a load in progress with no failure.
            MapLoadingIndicatorView(
                isLoadingData = true,
                dataLoadFailed = false
            )
            // Shows an update in progress without a load, so the update state can be told apart
            // from a load.
            MapLoadingIndicatorView(
                isLoadingData = false,
                isUpdatingData = true,
                dataLoadFailed = false
            )
            // Shows neither loading nor failure, with isUpdatingData left at its default.
            MapLoadingIndicatorView(
                isLoadingData = false,
                dataLoadFailed = false
            )
            // Shows a load while a historic date is selected, set to yesterday from the clock.
            MapLoadingIndicatorView(
                isLoadingData = true,
                dataLoadFailed = false,
                historicModeDateSelected = LocalDate.now().minusDays(1)
            )
        }
    }
}
