/*
 * Passes the asset id and close callback unchanged to ReportsScreen.
 */
package com.mivilio.android.ui.reports

import androidx.compose.runtime.Composable

@Composable
fun ReportsRoute(
    assetId: Long,
    onCloseTheSheet: () -> Unit,
) {

    ReportsScreen(
        assetId,
        onCloseTheSheet
    )
}
