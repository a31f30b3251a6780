/*
 * Provides row content that displays a fixed live-mode label.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$MapIslandLiveIndicatorViewKt` {
    /**
     * The RowScope receiver means this can only be invoked inside a Row, and the 10 dp start
     * padding spaces the text from any item before it in that row.
     */
    internal val `lambda_1`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Entering Live Mode",
            modifier = Modifier.padding(start = 10.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.b()
        )
    }
}
