/*
 * Supplies content for the offline indicator, which is a row with a tinted cloud-off image
 * followed by the not-connected message, and also a sample of the indicator with a failed data
 * load.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText

object `ComposableSingletons$MapOfflineIndicatorViewKt` {
    /**
     * This must run inside a Row because the text uses RowScope.weight. Weight 1 with fill set to
     * true gives the text all the row width the image leaves, and the 10 dp start padding keeps
     * the text off the image.
     */
    internal val `lambda_1`: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.cloud_off
            ),
            contentDescription = "Network offline cloud image",
            colorFilter = ColorFilter.tint(
                MaterialTheme.colorScheme.i()
            )
        )
        AutoSizeText(
            text = stringResource(R.string.not_connected),
            modifier = Modifier.padding(start = 10.dp).weight(
                1.0f,
                fill = true
            ),
            fontSize = 14.sp,
            textAlign = Alignment.e()
        )
    }

    /**
     * Shows the indicator with dataLoadFailed set to true.
     */
    internal val `lambda_2`: @Composable () -> Unit = {
        MapOfflineIndicatorView(
            dataLoadFailed = true
        )
    }
}
