/*
 * Shows a prompt and a start button inside a full-width, size-animated Column, but only when
 * dataSync exactly matches the DATA_SYNC_NOT_ALLOWED label. Any other value, including the empty
 * default, leaves the column empty. Pressing the button passes the key "DataSync" and the
 * DATA_SYNC_ALLOWED label to handleService. The view keeps no state of its own, so its content
 * changes only when the caller passes a different dataSync.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.MiviLioPrimaryButton
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.utils.common.DataSyncOptions

@Composable
fun MapForeGroundServiceView(
    dataSync: String = "",
    handleService: (String, String) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .animateContentSize(spring(1f, 400f))
    ) {
        // The branch matches on the label string, so callers must pass the enum's label and not
        // its name.
        when (dataSync) {
            DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label -> {
                Column(
                    Modifier.fillMaxWidth()
                ) {
                    val text = stringResource(R.string.start_service_text)
                    AutoSizeText(text = text, modifier = Modifier.padding(10.dp), fontSize = 14.sp)
                    // Keying remember on handleService keeps the same onClick lambda across
                    // recompositions until a new handleService arrives. This stops the button from
                    // seeing a new lambda on every pass.
                    MiviLioPrimaryButton(
                        onClick = remember(handleService) { { handleService("DataSync", DataSyncOptions.DATA_SYNC_ALLOWED.label) } },
                        text = stringResource(R.string.start)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun MapForeGroundServiceViewPreview() {
    TpTheme {
    }
}
