/*
 * Draws a smaller selectable picture tile with no caption: a 60dp image in a rounded card,
 * outlined with a 3dp primary-coloured stroke only when selected, that calls back on tap.
 */
package com.mivilio.android.ui.setting.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.R

@Composable
fun RoundedImageSmall(
    selected: Boolean = true,
    @DrawableRes image: Int = R.drawable.trails_selected_assets_selected,
    callback: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(8.dp)
    ) {
        Card(
            shape = RoundedCornerShape(8.dp),
            border = if (selected) BorderStroke(
                3.dp,
                MaterialTheme.colors.primary
            ) else null
        ) {
            // Modifier order matters here: size, clip and clickable act on the full 60dp square,
            // and the trailing padding insets only the drawn picture. The image therefore fills
            // 44dp (60 minus 8 on each side), yet the whole tile still responds to taps.
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = { callback() })
                    .padding(8.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewRoundedImageSmall() {
    // false is passed by position to selected, so this preview shows the unbordered state.
    RoundedImageSmall(false) {}
}
