package com.mivilio.android.ui.messaging

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(
    name = "Message",
    showBackground = true,
    showSystemUi = true,
    widthDp = 150
)
private fun ChatBubblePreview() = ChatBubble("Bob is awesome!!", true)

@Composable
@Preview(
    name = "Over flow Message",
    showBackground = true,
    showSystemUi = true,
    widthDp = 150
)
/**
 * Constrains the bubble to 150dp so the long message must wrap, showing how the bubble handles
 * text wider than its container.
 */
private fun ChatBubblePreview2() =
    Surface(modifier = Modifier.width(150.dp)) {
        ChatBubble("Bob is awesome!! and and has a really long message!!! Really really long", true)
    }
