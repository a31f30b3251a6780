/*
 * Holds fixed sample content that renders the foreground-service bar with the not-allowed sync
 * label as its status and a click handler that does nothing.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.mivilio.android.utils.common.DataSyncOptions

object `ComposableSingletons$MapForeGroundServiceViewKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        MapForeGroundServiceView(
            status = DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label,
            onClick = { _, _ -> }
        )
    }

    /**
     * Reuses lambda_1 as the Surface content, so both entries show the same bar state.
     */
    internal val `lambda_2`: @Composable () -> Unit = {
        Surface(
            content = lambda_1
        )
    }
}
