/*
 * A map button toggles following the user's location through the shared tracking target and asks
 * for location permissions when following starts. The first tap sets the target to USER and then
 * checks permissions, and a second tap clears it. If permissions are missing and a rationale is
 * needed, a dialog that offers the app settings appears instead of the system request. Dismissing
 * that dialog clears the target.
 */
package com.mivilio.android.ui.map

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import com.mivilio.android.R
import com.mivilio.android.designsystem.component.PermissionLocationDialog
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.component.locationPermissions
import com.mivilio.android.designsystem.component.shouldShowRequestPermissionRationale
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.ui.shared.TrackingTarget
import com.mivilio.android.utils.common.openAppSettings

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun FollowTheUserButton(viewModel: MapViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val sharedState = viewModel.sharedState
    // Controls whether the settings dialog shows; only checkPermissions sets it, and either dialog
    // action clears it.
    val isError = remember { mutableStateOf(false) }
    val trackingTarget = sharedState.trackingTarget.collectAsStateWithLifecycle()
    val permissionState = rememberMultiplePermissionsState(locationPermissions)

    // Requests the location permissions, or shows the settings dialog when a rationale is needed.
    fun checkPermissions() {
        if (!permissionState.allPermissionsGranted) {
            // Without a rationale the system request is launched directly; with one, isError opens
            // the settings dialog instead.
            if (!shouldShowRequestPermissionRationale(context, locationPermissions)) {
                permissionState.launchMultiplePermissionRequest()
            } else {
                isError.value = true
            }
        }
    }
    Box(
        content = {
            MiviLioIconButton(
                icon = R.drawable.person_pin_circle,
                contentDescription = "Follow user location",
                onClick = {
                    if (trackingTarget.value != TrackingTarget.USER) {
                        // The target is set before permissions are checked, so it stays USER while
                        // the request or dialog is pending.
                        sharedState.trackingTarget.value = TrackingTarget.USER
                        checkPermissions()
                    } else {
                        sharedState.trackingTarget.value = null
                    }
                },
                iconColor = if (trackingTarget.value == TrackingTarget.USER) MaterialTheme.colorScheme.primary else MaterialTheme.mivilioColors.inactive.colorContainer,
            )
        }
    )
    // Dismissing drops the USER target because permission was not obtained, while opening settings
    // keeps it.
    PermissionLocationDialog(
        showDialog = isError.value,
        onDismiss = {
            isError.value = false
            sharedState.trackingTarget.value = null
        },
        onOpenSettings = {
            openAppSettings(context)
            isError.value = false
        },
    )
}
