/*
 * Draws a 40dp settings row with a title that takes the free width, a check icon when selected is
 * true, and an optional divider below. A tap anywhere in the column calls setSelectValue. The
 * caller holds the selected state and must pass the new value back in for the icon to change. The
 * preview renders one selected item with no divider.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.designsystem.icon.IconPreDefined
import com.mivilio.android.designsystem.icon.MiviLioIcons

@Composable
fun ItemWithCheck(
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    showDivider: Boolean = false,
    setSelectValue: () -> Unit = {},
) {
    // The column builds a fresh Modifier, so the caller's modifier only reaches the inner row,
    // while the click area and the fixed 40dp height also cover the divider.
    Column(
        modifier = Modifier
            .height(40.dp)
            .clickable { setSelectValue() }
    ) {
        // weight(1f) gives the row whatever height the column has left after the divider, so with
        // the 1dp divider shown the row is 39dp instead of overflowing.
        Row(
            modifier = modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Giving the title weight pushes the icon to the trailing edge, and a long title gives
            // up width before the icon does.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = title,
                style = MaterialTheme.typography.bodyLarge
            )
            // The spacer sits inside the check, so an unselected row has no trailing gap.
            if (selected) {
                Spacer(modifier = Modifier.width(4.dp))
                IconPreDefined(MiviLioIcons.Selected)
            }
        }
        if (showDivider) {
            // The divider gets its own 1dp height and a light gray background.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(Color.LightGray)
            )
        }
    }
}

@Preview
@Composable
fun PreviewItemWithCheck() {
    // Shows the selected state, with the divider left at its default of hidden and a click that
    // does nothing.
    ItemWithCheck(
        title = "Knot",
        selected = true,
        setSelectValue = {}
    )
}
