package com.mivilio.android.designsystem.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text that starts at its font size (fontSize, else the style's) and shrinks 1sp at a time until
 * it fits the space it is given within maxLines, but not below minTextSize (else 1sp). The text
 * is placed in that space by alignment.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minTextSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    alignment: Alignment = Alignment.TopStart,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    val textMeasurer = rememberTextMeasurer()
    BoxWithConstraints(modifier = modifier, contentAlignment = alignment) {
        val baseStyle = style.merge(
            TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing)
        )
        val fittedStyle = remember(text, baseStyle, constraints, maxLines, minTextSize) {
            textMeasurer.shrinkToFit(text, baseStyle, Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight), maxLines, minTextSize)
        }
        Text(text = text, color = color, overflow = overflow, maxLines = maxLines, style = fittedStyle)
    }
}

private fun TextMeasurer.shrinkToFit(
    text: String,
    style: TextStyle,
    constraints: Constraints,
    maxLines: Int,
    minTextSize: TextUnit
): TextStyle {
    if (!style.fontSize.isSp) return style
    val start = style.fontSize.value
    val floor = if (minTextSize.isSp) minTextSize.value else 1f
    // The line height shrinks with the font, so a smaller font also takes less height.
    fun sized(size: Float) = style.copy(
        fontSize = size.sp,
        lineHeight = if (style.lineHeight.isSpecified && style.lineHeight.isSp) (style.lineHeight.value * size / start).sp else style.lineHeight
    )
    var size = start
    while (size > floor && measure(text, sized(size), maxLines = maxLines, constraints = constraints).hasVisualOverflow) {
        size = maxOf(size - 1f, floor)
    }
    return sized(size)
}
