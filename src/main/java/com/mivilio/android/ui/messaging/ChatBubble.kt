/*
 * Draws chat message bubbles in Compose. ChatBubble lays out the text, then fills a path from
 * drawCubicCurve behind it, sized to the text's padded box. When myMessage is true the tail sits
 * at the bottom-left; otherwise it is mirrored to the bottom-right. The previews show both
 * variants with short text, long text and a 150dp width.
 */
package com.mivilio.android.ui.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.designsystem.theme.TpTheme

/**
 * Shows both variants stacked, so the two fill and text colors can be compared.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubblePreview() {
    TpTheme {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(MaterialTheme.colors.surface)
        ) {
            ChatBubble("short Text", true)
            ChatBubble("short Text", false)
        }
    }
}

/**
 * Long text wraps inside the bubble, and the path stretches with the measured height.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleLongMessagePreview() {
    TpTheme {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(MaterialTheme.colors.surface)
        ) {
            ChatBubble("Lorem Ipsum is simply dummy text of the printing and typesetting industry. ", true)
            ChatBubble("Lorem Ipsum is simply dummy text of the printing and typesetting industry. ", false)
        }
    }
}

@Composable
fun ChatBubble(
    message: String,
    myMessage: Boolean
) {
    // The Row's transparent background leaves only the drawn path visible as the bubble.
    Row(modifier = Modifier.background(Color.Transparent)) {
        // Black text on the myMessage fill and white text on the other fill, matching the colors
        // chosen in drawCubicCurve.
        Text(
            message,
            color = if (myMessage) Color.Black else Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .drawWithCache {
                    onDrawBehind {
                        // Since padding comes later in the chain, size here includes the 8dp by
                        // 5dp padding. The path's float constants are raw pixels, not dp, so
                        // corner radii change with screen density.
                        drawCubicCurve(size.height, size.width, myMessage)
                    }
                }
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .offset(x = 1.dp)
        )
    }
}

fun DrawScope.drawCubicCurve(height: Float, width: Float, myMessage: Boolean) {
    val brushColor =
        Color(android.graphics.Color.parseColor(if (myMessage) "#E6F0F6" else "#2a93d5"))

    val path = Path()
    // The outline starts at the tail's base (20, height), runs along the bottom and up the right
    // edge, then returns across the top. The left edge is inset to x=5, which leaves room for the
    // tail. For width 100 and height 40, it runs from (5,15) down to (5,30) before flaring into
    // the tail.
    if(myMessage)
    {
        path.moveTo(x = 20f, y = height)
        path.lineTo(x = width - 15f, y = height)
        path.cubicTo(
            x1 = width - 8f, y1 = height,
            x2 = width , y2 = height - 8f,
            x3 = width, y3 = height - 15f
        ) // small curve at bottom right corner
        path.lineTo(x = width, y = 15f)
        path.cubicTo(
            x1 = width, y1 = 8f,
            x2 = width - 8f, y2 = 0f,
            x3 = width - 15f, y3 = 0f
        ) // small curve at top right corner
        path.lineTo(x = 20f, y = 0f)
        path.cubicTo(x1 = 12f, y1 = 0f, x2 = 5f, y2 = 8f, x3 = 5f, y3 = 15f)
        path.lineTo(x = 5f, y = height - 10f)
        path.cubicTo(
            x1 = 5f, y1 = height - 1f,
            x2 = 0f, y2 = height,
            x3 = 0f, y3 = height
        )
        // The tail tip reaches x=-1, one pixel left of the node's origin.
        path.lineTo(x = -1f, y = height)
        // The two curves rise to (12, height-4) and then drop back to the start point, so the
        // outline closes where it began.
        path.cubicTo(
            x1 = 4f, y1 = height + 1f,
            x2 = 8f, y2 = height - 1f,
            x3 = 12f, y3 = height - 4f
        )
        path.cubicTo(
            x1 = 15f, y1 = height,
            x2 = 20f, y2 = height,
            x3 = 20f, y3 = height,
        )
    }
    else
    {
        // This branch mirrors the one above: the right edge is inset to width-5, and the tail
        // flares out at the bottom-right.
        path.moveTo(x = width - 20f, y = height)
        path.lineTo(x = 15f, y = height)
        path.cubicTo(
            x1 = 8f, y1 = height,
            x2 = 0f, y2 = height - 8f,
            x3 = 0f, y3 = height - 15f
        ) // small curve at bottom left corner
        path.lineTo(x = 0f, y = 15f)
        path.cubicTo(
            x1 = 0f, y1 = 8f,
            x2 = 8f, y2 = 0f,
            x3 = 15f, y3 = 0f,
        ) // small curve at top left corner
        path.lineTo(x = width - 20f, y = 0f)
        path.cubicTo(
            x1 = width-12f, y1 = 0f,
            x2 = width - 5f, y2 = 8f,
            x3 = width - 5f, y3 = 15f,
        ) // small curve at top right corner
        path.lineTo(x = width - 5f, y = height - 12f)
        path.cubicTo(
            x1 = width - 5f, y1 = height - 1f,
            x2 = width, y2 = height,
            x3 = width, y3 = height
        ) // small curve at bottom right corner
        // The tail tip reaches one pixel past the node's right edge.
        path.lineTo(x = width + 1f, y = height)
        path.cubicTo(
            x1 = width - 4f, y1 = height + 1f,
            x2 = width - 8f, y2 = height - 1f,
            x3 = width - 12f, y3 = height - 4f
        )
        path.cubicTo(
            x1 = width - 15f, y1 = height,
            x2 = width - 20f, y2 = height,
            x3 = width - 20f, y3 = height,
        )
    }
    // The fill covers the closed outline in brushColor, behind the text.
    drawPath(path = path, color = brushColor)
}

@Composable
@Preview(
    name = "Message",
    showBackground = true,
    showSystemUi = true,
    widthDp = 150
)
/**
 * A fixed 150dp preview width with short text shows that the bubble does not stretch.
 */
private fun ChatBubbleMessagePreview() = ChatBubble("Bob is awesome!!", true)

@Composable
@Preview(
    name = "Over flow Message",
    showBackground = true,
    showSystemUi = true,
    widthDp = 150
)
/**
 * Text longer than 150dp wraps within the Surface's width.
 */
private fun ChatBubblePreview2() =
    Surface(modifier = Modifier.width(150.dp)) {
        ChatBubble("Bob is awesome!! and and has a really long message!!! Really really long", true)
    }
