/*
 * Renders the beacon screen from a view model's flows and picks one of three middle views: a
 * distress view, a tracking view, or a notice that tracking is not enabled. BeaconScreen collects
 * the state and derives an animated background colour. It hands composable slots for the footer
 * and the middle area to BeaconBaseView. Tracking collects its own flows from the same view model
 * instance. Every button and dialog action calls back into the view model (start or stop tracking,
 * check-in through beaconSharedState, or sending without a location fix), and the new flow values
 * then drive the next recomposition.
 */
package com.mivilio.android.ui.beacon

import android.content.Context
import android.os.Build

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import com.mivilio.android.R
import com.mivilio.android.background.BeaconLastAction
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.MiviLioPrimaryButton
import com.mivilio.android.designsystem.component.backgroundLocationPermissions
import com.mivilio.android.designsystem.component.locationPermissions
import com.mivilio.android.designsystem.theme.activeContainerLight
import com.mivilio.android.designsystem.theme.angryContainerLight
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.ui.beacon.components.DistressSlider
import com.mivilio.android.ui.navigation.BottomSheetStates

@Composable
fun BeaconScreen(
    hideSheet: () -> Unit,
    viewModel: BeaconScreenViewModel = hiltViewModel(),
) {

    // Each flow is collected only while the lifecycle is active, and any new value recomposes the
    // whole screen, including the branch chosen for the middle view.
    val isTracking by viewModel.isTracking.collectAsStateWithLifecycle()
    val isDistress by viewModel.isDistress.collectAsStateWithLifecycle()
    val hasSeat by viewModel.hasSeat.collectAsStateWithLifecycle()
    val lastSync by viewModel.lastSync.collectAsStateWithLifecycle()
    val selectedOrg by viewModel.selectedOrg.collectAsStateWithLifecycle()
    // The explicit initial value means the screen treats the beacon as not locating until the flow
    // first emits.
    val isLocating by viewModel.isLocating.collectAsStateWithLifecycle(initialValue = false)
    val showAllowInvalidDialog by viewModel.showAllowInvalidDialog.collectAsStateWithLifecycle()
    // Until the network monitor emits, the footer shows the connected icon and text rather than
    // the offline state.
    val isOnline by viewModel.networkMonitor.isOnline
        .collectAsStateWithLifecycle(initialValue = true)
    val reportCount by viewModel.reportCount.collectAsStateWithLifecycle()


    // Distress wins over tracking: with both true, the target is the angry container colour. Each
    // change of target fades over 300 ms rather than switching at once.
    val screenBgColor by animateColorAsState(
        targetValue = when {
            isDistress -> MaterialTheme.mivilioColors.angry.colorContainer
            isTracking -> MaterialTheme.mivilioColors.thoughtful.colorContainer
            else -> MaterialTheme.colorScheme.primaryContainer
        },
        animationSpec = tween(durationMillis = 300),
        label = "screenBgColor"
    )

    BeaconBaseView(
        hideSheet = hideSheet,
        organisation = selectedOrg.toString(),
        backgroundColor = screenBgColor,
        bottomView = {
            BeaconFooter(
                isOnline = isOnline,
                isDistress = isDistress,
                colorOfflineText = isTracking || isDistress
            )
        },
        isTracking = isTracking || isDistress,
        middleView = {

            when {
                // Branch order matters: distress hides the tracking controls. A seat alone is
                // enough to show Tracking. For example, hasSeat true and isTracking false shows
                // the view with a start button.
                isDistress -> {
                    DistressCalled(
                        lastSyncText = lastSync,
                        isLocating = isLocating,
                        reportCount = reportCount,
                        allowSendInvalid = { viewModel.sendInvalidAnyway() }
                    )
                }

                hasSeat || isTracking -> {
                    Tracking(
                        viewModel = viewModel,
                        isLocating = isLocating,
                    )
                }

                else -> {
                    NoTrackingEnabled()
                }
            }
        }
    )

    // The dialog has no local state of its own. It stays up until the view model sets
    // showAllowInvalidDialog to false, and tapping outside it counts as choosing to keep trying.
    if (showAllowInvalidDialog) {
        AlertDialog(
            onDismissRequest = {
                viewModel.keepTryingToFindFix()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.sendInvalidAnyway()
                    },
                ) {
                    Text(text = stringResource(id = R.string.beacon_send_without_location))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        viewModel.keepTryingToFindFix()
                    },
                ) {
                    Text(text = stringResource(id = R.string.beacon_keep_trying))
                }
            },
            title = {
                Text(
                    text = stringResource(id = R.string.beacon_fix_delay),
                    style = MaterialTheme.typography.headlineMedium
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.beacon_fix_time_description),
                    style = MaterialTheme.typography.bodyLarge
                )
            },
        )
    }
}

@Composable
fun NoTrackingEnabled() {
    // The 190 dp bottom spacer matches the one at the end of DistressCalled, so the middle slot
    // keeps the same bottom spacing whichever branch is shown.
    Column {
        AutoSizeText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.beacon_not_enabled).uppercase(),
            color = MaterialTheme.mivilioColors.thoughtful.colorContainer,
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
            alignment = Alignment.Center,
        )
        Spacer(Modifier.height(10.dp))
        AutoSizeText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.beacon_not_enabled_desc),
            color = MaterialTheme.mivilioColors.inactive.colorContainer,
            fontSize = 14.sp,
            alignment = Alignment.Center,
        )
        Spacer(Modifier.height(190.dp))
    }
}

@Composable
fun BeaconFooter(isOnline: Boolean, isDistress: Boolean, colorOfflineText: Boolean = false) {
    Column {

        // The slider only receives the current distress flag; what it does on a slide is handled
        // inside DistressSlider.
        DistressSlider(isDistress)

        Spacer(modifier = Modifier.height(15.dp))

        OfflineMessage(colorOfflineText = colorOfflineText, isOnline = isOnline)

        Spacer(modifier = Modifier.height(50.dp))
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun Tracking(
    viewModel: BeaconScreenViewModel,
    isLocating: Boolean
) {
    // These flows are collected here rather than passed in from BeaconScreen. isLocating is the
    // exception and comes from the parent.
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val reportCount by viewModel.reportCount.collectAsStateWithLifecycle()

    val isTracking by viewModel.isTracking.collectAsStateWithLifecycle()
    val lastSync by viewModel.lastSync.collectAsStateWithLifecycle()
    val lastAction by viewModel.lastAction.collectAsStateWithLifecycle()
    val isCheckIn by viewModel.isCheckIn.collectAsStateWithLifecycle()
    val countdown by viewModel.countdown.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // On the idle background the text uses the thoughtful colour; on the tracking background it
    // turns white.
    val textColor = if (!isTracking) {
        MaterialTheme.mivilioColors.thoughtful.color
    } else Color.White

    // Colours invert with tracking: black fill with white text when idle, and white fill with text
    // in the tracking background colour when active. The disabled content colour applies while the
    // check-in button is disabled.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = if (!isTracking) Color.Black else Color.White,
        contentColor = if (!isTracking) Color.White else MaterialTheme.mivilioColors.thoughtful.colorContainer,
        disabledContentColor = Color.White
    )
    // From Android 10 (API 29) the background location permission list is checked; on older
    // versions the plain location list is used. The state is remembered across recompositions.
    val backgroundLocationPermissionState: MultiplePermissionsState =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rememberMultiplePermissionsState(permissions = backgroundLocationPermissions)
        } else {
            rememberMultiplePermissionsState(permissions = locationPermissions)
        }

    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Column {
            // Locating takes priority over the tracking heading, matching the button choice
            // further down.
            val heading: String = when {
                isLocating -> stringResource(id = R.string.beacon_heading_locating)
                isTracking -> stringResource(id = R.string.beacon_heading_tracking)
                else -> stringResource(id = R.string.beacon_heading_not_tracking)
            }
            AutoSizeText(
                modifier = Modifier.fillMaxWidth(),
                text = heading.uppercase(),
                color = textColor,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                alignment = Alignment.Center,
                maxLines = 1
            )

            // last sync status
            LocationLastSent(lastSync, textColor = textColor)

            // The 35 dp height is reserved in both branches, so the buttons below do not jump when
            // the count drops to zero.
            if (reportCount > 0) {
                AutoSizeText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(35.dp),

                    text = "$reportCount " + getReportCountText(context, reportCount),

                    color = textColor,
                    fontSize = 16.sp,
                    maxLines = 1,
                    alignment = Alignment.Center,
                )
            } else {
                Spacer(Modifier.height(35.dp))
            }
        }

        when {
            // While a fix is pending, the check-in button is replaced by a way to send the report
            // without a location.
            isLocating -> MiviLioPrimaryButton(
                onClick = { viewModel.sendInvalidAnyway() },
                text = stringResource(id = R.string.beacon_send_without_location),
                modifier = Modifier
                    .height(55.dp),
                fontSize = 24.sp,
                colors = buttonColors
            )

            isTracking -> {

                // Outside the check-in window, the "#" in the next-check-in string is replaced by
                // the countdown value: a countdown of 5 turns "#" into "5". The button is disabled
                // until isCheckIn is true.
                val buttonText =
                    if (isCheckIn) stringResource(id = R.string.beacon_check_in) else stringResource(
                        id = R.string.beacon_next_check_in
                    ).replace("#", "$countdown")

                MiviLioPrimaryButton(
                    onClick = { viewModel.beaconSharedState.setCheckedIn() },
                    text = buttonText,
                    modifier = Modifier
                        .height(55.dp),
                    fontSize = 24.sp,
                    isEnabled = isCheckIn,
                    colors = buttonColors,
                )
            }

            else -> {
            }
        }

        // The lambda captures the isTracking and permission state of the current composition, so a
        // recomposition rebuilds it with fresh values.
        val stopStartClick = {
            if (isTracking) {
                viewModel.stopTracking()
            } else {
                // Tracking needs the location permissions; otherwise the permission sheet is shown
                if (backgroundLocationPermissionState.allPermissionsGranted) {
                    // The last action is recorded before tracking starts, because the stop/start
                    // button's spinner only shows when the loading flag coincides with the
                    // TRACKING action.
                    viewModel.setLastAction(BeaconLastAction.TRACKING)
                    viewModel.startTracking()
                } else {
                    // Without the permissions, tracking is not started. The view model is instead
                    // asked to move to the background-location permission sheet.
                    viewModel.setBeaconPermissionState(BottomSheetStates.PERMISSION_BACKGROUND_LOCATION)
                }
            }
        }
        val stopStartButtonText = if (isTracking) stringResource(id = R.string.beacon_stop_tracking) else stringResource(
            id = R.string.beacon_start_tracking
        )
        // The loading spinner is tied to the TRACKING action, so loading caused by other actions
        // does not spin this button.
        MiviLioPrimaryButton(
            onClick = stopStartClick,
            text = stopStartButtonText,
            modifier = Modifier
                .height(55.dp),
            fontSize = 24.sp,
            isLoading = loading && lastAction == BeaconLastAction.TRACKING,
            colors = buttonColors,
        )
    }

}

@Composable
fun LocationLastSent(
    text: String?,
    textColor: Color = Color.White,
) {
    // A null or empty sync text hides the line completely, with no reserved height, unlike the
    // report count row.
    if (!text.isNullOrEmpty()) {
        AutoSizeText(
            modifier = Modifier
                .fillMaxWidth(),
            text = "${stringResource(id = R.string.beacon_last_location)} $text",
            fontSize = 16.sp,
            color = textColor,
            alignment = Alignment.Center
        )
    }
}

@Composable
fun OfflineMessage(
    colorOfflineText: Boolean = false, isOnline:Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon, its tint and the text all switch on isOnline. The tint comes from iconColor,
        // which also looks at whether the background is coloured.
        Image(
            painter = painterResource(
                id = if (isOnline) R.drawable.cloud_done else R.drawable.cloud_off
            ),
            contentDescription = "Network offline cloud image",
            colorFilter = ColorFilter.tint(iconColor(isOnline, colorOfflineText)),
        )
        // White text is used on the tracking and distress backgrounds; otherwise the inactive
        // colour is used.
        AutoSizeText(
            text = if (isOnline) stringResource(id = R.string.network_connected) else stringResource(
                id = R.string.not_connected
            ),
            modifier = Modifier.padding(start = 10.dp),
            color = if (colorOfflineText) Color.White else MaterialTheme.mivilioColors.inactive.colorContainer,
            fontSize = 14.sp
        )
    }
}

// Status colours only apply while the offline text is not coloured; otherwise the icon is white
private fun iconColor(isOnline: Boolean, colorOfflineText: Boolean): Color = if (isOnline && !colorOfflineText) {
    // Online on the idle background gets the active colour.
    activeContainerLight
} else if (!isOnline && !colorOfflineText) {
    // Offline on the idle background gets the angry colour.
    angryContainerLight
} else {
    // Any coloured background gives white. For example, offline during distress is white, not
    // angry.
    Color.White
}

@Composable
fun DistressCalled(
    lastSyncText: String?,
    isLocating: Boolean,
    reportCount: Int,
    allowSendInvalid: () -> Unit,
) {

    val context = LocalContext.current
    Column {
        // While locating, the locating heading replaces the distress heading.
        val alert = when {
            isLocating -> stringResource(id = R.string.beacon_heading_locating)
            else -> stringResource(id = R.string.beacon_heading_distress)
        }.uppercase()
        AutoSizeText(
            alert,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 60.dp),
            color = Color.White,
            fontSize = 64.sp,
            fontWeight = FontWeight.Bold,
            alignment = Alignment.Center,
            maxLines = 1,
        )

        // last sync status
        LocationLastSent(lastSyncText)

        // This uses the same count text and the same 35 dp placeholder as the tracking view, so
        // the layout height does not depend on the count.
        if (reportCount > 0) {
            val text = "$reportCount " + getReportCountText(context, reportCount)
            AutoSizeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                text = text,
                color = Color.White,
                fontSize = 16.sp,
                alignment = Alignment.Center,
                maxLines = 1,
            )
        } else {
            Spacer(Modifier.height(35.dp))
        }
        // The button appears only while a fix is pending. Its callback is wired by BeaconScreen to
        // sendInvalidAnyway.
        if (isLocating) {
            MiviLioPrimaryButton(
                onClick = allowSendInvalid,
                text = "Send without location",
                modifier = Modifier
                    .height(55.dp),
                fontSize = 24.sp,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = MaterialTheme.mivilioColors.angry.colorContainer,
                )
            )
        }
        // This spacer keeps the same bottom spacing as the not-enabled view.
        Spacer(modifier = Modifier.height(190.dp))
    }
}

/**
 * Distress is checked first. With neither distress nor tracking on, an empty string is returned;
 * otherwise the result is the tracking heading. For example, distressOn false and trackingOn true
 * gives the tracking heading.
 */
fun generateText(
    context: Context, distressOn: Boolean, isOnline: Boolean, trackingOn: Boolean
): String = when {
    distressOn -> context.getString(R.string.beacon_heading_distress)
    !distressOn && !trackingOn -> ""
    else -> context.getString(R.string.beacon_heading_tracking)
}

/**
 * Zero and one both use the singular string, and any other count, such as 2, uses the plural. The
 * callers in this screen only call it when the count is above zero.
 */
fun getReportCountText(
    context: Context, reportCount: Int
): String =
    if (reportCount == 0 || reportCount == 1) context.getString(R.string.beacon_unsent_report) else context.getString(
        R.string.beacon_unsent_reports
    )
