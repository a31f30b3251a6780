/*
 * Builds the map screen: a full-size MissionView overload receives the measured height of the
 * bottom island, and a bottom-aligned column of status indicators and the MapIsland is stacked
 * over it. Values are collected from viewModel.sharedState with lifecycle awareness, so the
 * indicators and island recompose when those flows emit. Date changes from the island and from the
 * historic-mode indicator both go to viewModel.selectDate. Navigation and service-start callbacks
 * are passed straight through to MapIsland.
 */
package com.mivilio.android.ui.map

import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivilio.android.designsystem.component.toDp
import com.mivilio.android.designsystem.component.notificationPermissions
import com.mivilio.android.designsystem.component.RememberPermissionsGrantedWithDialog
import com.mivilio.android.ui.map.island.MapIsland
import com.mivilio.android.ui.map.island.bar.MapHistoricModeIndicatorView
import com.mivilio.android.ui.map.island.bar.MapLoadingIndicatorView
import com.mivilio.android.ui.map.island.bar.MapOfflineIndicatorView

@Composable
fun MissionView(
    onNavigateAssets: () -> Unit,
    onNavigateBeacon: () -> Unit,
    onNavigateSettings: (Int) -> Unit,
    onNavigateReports: () -> Unit,
    onNavigateMessaging: () -> Unit,
    onServiceStart: (String, String) -> Unit,
    viewModel: MapViewModel = hiltViewModel(),
    isOffline: Boolean,
    isUserCode: Boolean
) {
    // Starts at 0 before the first layout pass. It is then updated from MapIsland's measured
    // height, and because it is Compose state, each change recomposes the inner MissionView with
    // the new value.
    var mapIslandHeight by remember { mutableIntStateOf(0) }
    val selectedDate by viewModel.sharedState.selectedDate.collectAsStateWithLifecycle()
    // This flow has no current value of its own, so null is shown until the first emission.
    val selectedAsset by viewModel.sharedState.selectedAsset.collectAsStateWithLifecycle(initialValue = null)
    val isSharedDataLoading by viewModel.sharedState.isSharedDataLoading.collectAsStateWithLifecycle()
    val finishedBulkUpdate by viewModel.sharedState.finishedBulkUpdate.collectAsStateWithLifecycle()
    val finishedBulkFetch by viewModel.sharedState.finishedBulkFetch.collectAsStateWithLifecycle()
    val density = LocalDensity.current

    // Notification permissions are requested at runtime on Android 13+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Only declared on API 33 and above. Lower API levels get no permission request from this
        // screen.
        RememberPermissionsGrantedWithDialog(*notificationPermissions.toTypedArray())
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // Declared first inside the Box, so it draws underneath the Column that follows.
        MissionView(mapIslandHeight)

        // The bottom padding is the navigation bar inset converted to dp plus 30dp, so the
        // controls stay clear of the system bar. For example, a 48dp bar gives 78dp.
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = 30.dp,
                end = 30.dp,
                bottom = toDp(density, WindowInsets.navigationBars.getBottom(density)) + 30.dp
            ).widthIn(max = 400.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Bottom)
        ) {
            MapLoadingIndicatorView(
                loadingData = isSharedDataLoading,
                bulkFetched = finishedBulkFetch,
                bulkUpdated = finishedBulkUpdate,
                selectedDate = selectedDate
            )
            // The same selectDate handler that MapIsland uses for date changes is called with
            // whatever value onClose supplies.
            MapHistoricModeIndicatorView(
                selectedDate = selectedDate,
                onClose = { viewModel.selectDate(it) }
            )
            MapOfflineIndicatorView(
                show = isOffline
            )

            // The loader flag is true while shared data is loading or until the bulk fetch has
            // finished. For example, with loading false and the fetch not finished, it is still
            // true.
            MapIsland(
                onNavigateToAssets = onNavigateAssets,
                onNavigateToSettings = onNavigateSettings,
                onDateChange = { viewModel.selectDate(it) },
                onNavigateReports = onNavigateReports,
                onNavigateMessaging = onNavigateMessaging,
                modifier = Modifier.onGloballyPositioned {
                    // Stores the size in pixels, not dp.
                    mapIslandHeight = it.size.height
                },
                selectedAsset = selectedAsset,
                onNavigateToBeacon = onNavigateBeacon,
                onServiceStart = onServiceStart,
                state = viewModel.sharedState,
                loader = isSharedDataLoading || !finishedBulkFetch,
                isUserCode = isUserCode
            )
        }
    }
}
