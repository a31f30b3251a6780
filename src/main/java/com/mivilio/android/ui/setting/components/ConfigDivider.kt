/*
 * Draws a 1dp light gray horizontal line centred vertically inside a full-width row that is 40dp
 * tall.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ConfigDivider() {
    // The 40dp row with centred content leaves about 19.5dp of space above and below the 1dp line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The background colour and the 1dp height set the line's look.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(color = Color.LightGray),
        )
    }
}
