/*
 * Compose helpers that ask for Android runtime permissions through Accompanist's
 * multiple-permission state, plus shared lists of permission names to pass in. The two request
 * composables check the grant state when they enter composition and either launch the system
 * request or send the user to app settings. rememberPermissionsGranted only reports the state, and
 * the plain function checks rationale from a Context.
 */
package com.mivilio.android.designsystem.component

import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import com.mivilio.android.utils.common.openAppSettings

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RememberPermissionsGrantedWithDialog(vararg permissions: String) {
    val permissionState = rememberMultiplePermissionsState(permissions = permissions.toList())
    // Keyed on the remembered state object, so the request runs once on entering composition, not
    // on every recomposition.
    LaunchedEffect(permissionState) {
        if (!permissionState.allPermissionsGranted) {
            permissionState.launchMultiplePermissionRequest()
        }
    }
}


@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionsGranted(vararg permissions: String): Boolean {
    val permissionState = rememberMultiplePermissionsState(permissions = permissions.toList())
    return permissionState.allPermissionsGranted
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ShowPermissionsCustomOrSystemDialog(
    vararg permissions: String, resetDialog: () -> Unit
) {
    val ctx = LocalContext.current
    val permissionState = rememberMultiplePermissionsState(permissions = permissions.toList())
    LaunchedEffect(permissionState) {
        // Requests directly only when something is missing and no rationale is due; every other
        // case, including all granted, opens app settings.
        if (!permissionState.allPermissionsGranted && !permissionState.shouldShowRationale) {
            permissionState.launchMultiplePermissionRequest()
        } else {
            openAppSettings(ctx)
        }
        // Runs after either branch, so the caller can clear whatever flag showed this composable.
        resetDialog.invoke()
    }
}

fun shouldShowRequestPermissionRationale(context: Context, permissions: List<String>): Boolean {
    // A Context that is not an Activity, such as an application context, yields false instead of
    // throwing.
    val activity = context as? Activity
    return activity?.let {
        permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(it, permission)
        }
    } ?: false
}


val locationPermissions = listOf(
    android.Manifest.permission.ACCESS_COARSE_LOCATION,
    android.Manifest.permission.ACCESS_FINE_LOCATION
)

val backgroundLocationPermissions = listOf(
    android.Manifest.permission.ACCESS_COARSE_LOCATION,
    android.Manifest.permission.ACCESS_FINE_LOCATION,
    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
)

/**
 * Before API 33 notifications need no runtime grant, so the list is empty there.
 */
val notificationPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    listOf(android.Manifest.permission.POST_NOTIFICATIONS)
} else {
    emptyList()
}

val foregroundServiceDataSyncPermissions = listOf(android.Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC)
val foregroundServicePermissions = listOf(android.Manifest.permission.FOREGROUND_SERVICE)
