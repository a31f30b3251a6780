/*
 * Draws a full-width, 50 dp tall text button on a transparent background, with its label drawn by
 * AutoSizeText in the theme's primary color, plus a preview inside TpTheme.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.designsystem.theme.TpTheme

@Composable
fun MiviLioTransparentButton(
    onClick: () -> Unit, text: String
) {
    // The shape comes from the theme's medium shape, and each click is passed straight to the
    // caller's onClick.
    TextButton(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .background(Color.Transparent),
        onClick = {
            onClick.invoke()
        },
        shape = MaterialTheme.shapes.medium
    ) {
        AutoSizeText(
            text = text,
            color = MaterialTheme.colorScheme.primary
        )
    }
}

@Preview
@Composable
fun MiviLioTransparentButtonPreview() {
    TpTheme {
        // The preview uses a no-op click handler and an empty label.
        MiviLioTransparentButton({}, "")
    }
}
