/*
 * Shows a LIVE label with a location icon in a bar sized to its content, hidden unless the caller
 * passes show = true.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.TpText

@Composable
fun MapIslandLiveIndicatorView(show: Boolean = false) {
    // IntrinsicSize.Max sizes the bar to its tallest child instead of the fixed 30 dp height the
    // other bars use.
    MapBarBase (
        show = show,
        modifier = Modifier.height(IntrinsicSize.Max),
        content = {
        TpText(text = "LIVE", icon = R.drawable.location, modifier = Modifier.padding(end = 5.dp))
    })
}
