/*
 * Draws the map's floating card: a rounded, shadowed surface holding asset details, a service
 * status bar, a report date picker, a tracking panel and a row of action buttons. It reads the
 * selected date, tracking target and settings from SharedState flows and passes them down. Choices
 * the user makes there (closing an asset, toggling tracking, picking a report) are written
 * straight back into SharedState's mutable values. Navigation and service starts are handed to the
 * caller's callbacks. Whether the date picker is open is local state, toggled by the calendar
 * button and also passed to ReportDatePicker so it can close itself.
 */
package com.mivilio.android.ui.map.island

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.ui.beacon.components.TrackingOnMap
import com.mivilio.android.ui.beacon.components.button.BeaconButton
import com.mivilio.android.ui.map.FollowTheUserButton
import com.mivilio.android.ui.map.island.bar.MapForeGroundServiceView
import com.mivilio.android.ui.map.island.calendar.ReportDatePicker
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.ui.shared.TrackingTarget
import com.mivilio.android.utils.common.SettingOpenByDefault
import com.mivilio.android.utils.model.Dummy
import java.time.LocalDate

/**
 * The modifier is applied to the inner Column, not to the Surface. Parameters after the defaulted
 * modifier must be passed by name, as the preview does, unless every earlier one is given.
 */
@Composable
fun MapIsland(
    onNavigateToAssets: () -> Unit,
    onNavigateToSettings: (code: Int) -> Unit,
    onDateChange: (LocalDate) -> Unit,
    onNavigateReports: () -> Unit,
    onNavigateMessaging: () -> Unit,
    modifier: Modifier = Modifier,
    selectedAsset: Asset?,
    onServiceStart: (String, String) -> Unit,
    onNavigateToBeacon: () -> Unit,
    state: SharedState,
    loader: Boolean = false,
    isUserCode: Boolean,
){
    // Held by remember, so it survives recomposition but resets to closed when MapIsland leaves
    // the composition. It is destructured into a value and a setter so the setter can be shared
    // with the calendar button and with ReportDatePicker.
    val (datePickerSelected, setDatePickerSelected) = remember {
        mutableStateOf(false)
    }

    // Each flow is collected only while the lifecycle is at least STARTED, and any new value
    // recomposes this function and the children that read it.
    val selectedDate by state.selectedDate.collectAsStateWithLifecycle()
    val trackingTarget by state.trackingTarget.collectAsStateWithLifecycle()
    val settings by state.settings.collectAsStateWithLifecycle()

    // Card styling: 10 dp corners with a 5 dp shadow, drawn in the theme's surface colour.
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 5.dp
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Arguments are positional, so their order must match AssetDetails' parameter list.
            // Closing clears selectedAssetId. The tracking flag is true only while the shared
            // target is SELECTED_ASSET, and its callback sets that target or, given false, clears
            // it. A report pick writes its id into shared state.
            AssetDetails(
                selectedAsset,
                { state.selectedAssetId.value = null },
                trackingTarget == TrackingTarget.SELECTED_ASSET,
                { state.trackingTarget.value = if (it) TrackingTarget.SELECTED_ASSET else null },
                onNavigateReports,
                onNavigateMessaging,
                settings,
                { state.selectedReportId.value = it },
                selectedDate,
                loader
            )

            // Shown only when an asset is selected. The box's 0 dp height keeps it from adding
            // height to the column.
            selectedAsset?.let {
                Box(modifier = Modifier.height(0.dp)) {
                    CircularProgressIndicator()
                }
            }

            // Only the dataSync setting is passed on here, and the caller's onServiceStart is
            // handed over unchanged as the handler.
            MapForeGroundServiceView(
                dataSync = settings.dataSync, handleService = onServiceStart
            )

            // showCalendar mirrors the toggle, and the same setter lets the picker change it from
            // inside.
            ReportDatePicker(
                setDatePickerSelected = setDatePickerSelected,
                onDateChange = onDateChange,
                showCalendar = datePickerSelected,
                asset = selectedAsset,
            )

            TrackingOnMap(
                onNavigateToBeacon = onNavigateToBeacon
            )

            Row(
                modifier = Modifier.padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                MiviLioIconButton(
                    icon = R.drawable.format_list_bulleted,
                    contentDescription = "Show asset list",
                    onClick = { onNavigateToAssets() }
                )
                // The weighted spacer takes all free width, so the list button stays at the left
                // and the remaining buttons are pushed to the right end.
                Spacer(modifier = Modifier.weight(1f))
                BeaconButton(onNavigateToBeacon = onNavigateToBeacon, isUserCode = isUserCode)
                // The tint shows the picker state: primary while open, the inactive container
                // colour while closed. Each click flips the state.
                MiviLioIconButton(
                    R.drawable.calendar_month,
                    contentDescription = "Show historic date picker",
                    iconColor = if (datePickerSelected) MaterialTheme.colorScheme.primary else MaterialTheme.mivilioColors.inactive.colorContainer,
                    onClick = { setDatePickerSelected(!datePickerSelected) },
                )

                FollowTheUserButton()

                // Passes the MAP code so the settings screen can open on its map section.
                MiviLioIconButton(
                    R.drawable.settings,
                    contentDescription = "Map Settings",
                    onClick = { onNavigateToSettings(SettingOpenByDefault.MAP.code) },
                )
            }
        }
    }
}

/**
 * Uses a dummy asset and SharedState(null). Loader keeps its default of false, and every callback
 * does nothing.
 */
@Preview
@Composable
fun MapIslandPreview() {
    MapIsland(
        selectedAsset = Dummy.dummyAsset,
        onNavigateToAssets = {},
        onDateChange = { _ -> },
        onServiceStart = { _, _ ->

        },
        modifier = Modifier.padding(10.dp),
        state = SharedState(null),
        onNavigateToBeacon = {},
        onNavigateToSettings = {},
        onNavigateMessaging = {},
        onNavigateReports = {},
        isUserCode = false,
    )
}

@Preview
@Composable
fun MapIslandSortOf() {
    TpTheme {

    }
}
