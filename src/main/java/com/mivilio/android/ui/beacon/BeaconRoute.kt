/*
 * Shows the beacon screen, passing through its sheet-hiding callback.
 */
package com.mivilio.android.ui.beacon

import androidx.compose.runtime.Composable

@Composable
fun BeaconRoute(hideSheet: () -> Unit) {
  BeaconScreen(hideSheet)
}
