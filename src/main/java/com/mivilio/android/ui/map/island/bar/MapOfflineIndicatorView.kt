/*
 * Shows a full-width 30 dp bar labelled Offline mode with a cloud-off icon. Visibility is left
 * entirely to the caller, since show defaults to false.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.TpText
import com.mivilio.android.designsystem.theme.TpTheme

@Composable
fun MapOfflineIndicatorView(
    show: Boolean = false
) {
    // MapBarBase handles showing and hiding. This view supplies only the label, the icon and a 5
    // dp end padding after the text.
    MapBarBase(
        show = show,
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp),
        content = {
        TpText(text = "Offline mode", icon = R.drawable.cloud_off, modifier = Modifier.padding(end = 5.dp))
    })
}

@Preview
@Composable
fun MapOfflineIndicatorPreview() {
    // The default show = false is passed through, so MapBarBase gets show = false here.
    TpTheme {
        MapOfflineIndicatorView()
    }
}
