/*
 * Draws a selectable picture tile with a caption: a 120dp image inside a rounded card, a border in
 * the theme's primary colour when selected, and a text label beneath. Taps on the image are passed
 * to the caller's callback. Selection state is not kept here, so the caller supplies selected on
 * each recomposition.
 */
package com.mivilio.android.ui.setting.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.TpTheme

@Composable
fun RoundedImageWithText(
    text: String,
    selected: Boolean = true,
    @DrawableRes image: Int = R.drawable.standard,
    callback: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, modifier = Modifier.padding(8.dp)) {
        // An unselected tile gets a null border and so has no outline, while a selected tile gets
        // a 3dp primary stroke around the card.
        Card(
            shape = RoundedCornerShape(8.dp),
            border = if (selected) BorderStroke(
                3.dp,
                MaterialTheme.colors.primary
            ) else null
        ) {
            // clip comes before clickable, so the press ripple keeps the same 8dp rounded corners
            // as the card. The image has a null contentDescription, which leaves the caption as
            // the tile's only text.
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = { callback() })
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = text,
            fontSize = 16.sp
        )
    }
}



@Preview(showBackground = true)
@Composable
fun PreviewRoundedImageWithText() {
    painterResource(id = R.drawable.ic_app_logo)
    TpTheme {
        // selected defaults to true, so this preview also shows the bordered state.
        RoundedImageWithText("Standard") {}
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSelectedRoundedImageWithText() {
    painterResource(id = R.drawable.ic_app_logo)
    TpTheme {
        RoundedImageWithText("Standard", selected = true) {}
    }
}
