/*
 * Shows the beacon icon button, which calls onNavigateToBeacon when tapped, only while the shared
 * beacon state reports neither tracking nor distress and the caller passes isUserCode as false.
 * Both flags are collected with collectAsStateWithLifecycle, so a change to either recomposes this
 * call and can show or hide the button.
 */
package com.mivilio.android.ui.beacon.components.button

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioIconButton

@Composable
fun BeaconButton(
    onNavigateToBeacon: () -> Unit,
    isUserCode: Boolean,
    viewModel: BeaconButtonViewModel = hiltViewModel()
) {
    val isTracking by viewModel.isTracking.collectAsStateWithLifecycle()
    val isDistress by viewModel.isDistress.collectAsStateWithLifecycle()
    // If any of the three flags is true, nothing is emitted here, so the caller's layout gets no
    // button at all.
    if (!isTracking && !isDistress && !isUserCode)
        MiviLioIconButton(
            icon = R.drawable.beacon,
            modifier = Modifier.size(24.dp),
            contentDescription = "Show Beacon",
            onClick = { onNavigateToBeacon() }
        )
}
