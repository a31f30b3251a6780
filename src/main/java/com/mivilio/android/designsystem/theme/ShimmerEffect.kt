/*
 * A composed modifier that paints a moving three-colour diagonal gradient as a loading
 * placeholder. The colours follow the system dark mode setting, not an app theme. The element's
 * measured size, captured by onGloballyPositioned, sets both the animation range and the gradient
 * length. Before the first layout the size is zero, so the range is zero and the sweep starts only
 * once a size is reported and the modifier recomposes.
 */
package com.mivilio.android.designsystem.theme

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerEffect(): Modifier = composed {
    val shimmerColors: List<Color>
    val isDarkTheme = isSystemInDarkTheme()
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    if(isDarkTheme) {
         shimmerColors = listOf(
            Color(0xFF555555),
            Color(0xFF888888),
            Color(0xFF333333)
        )

    } else {
         shimmerColors = listOf(
             Color(0xFFD1D1D1),
             Color(0xFFA8A7A7),
             Color(0xFFCCCBCB)
        )
    }

    val transition = rememberInfiniteTransition(label = "shimmerTransition")
    // Example: a width of 100 moves the gradient start from -200 to 200 every 1500 ms and then
    // restarts. When the value is 0, the band spans x 0 to 100 and slopes down to the bottom edge.
    val translateAnimation = transition.animateFloat(
        initialValue = -2 * containerSize.width.toFloat(),
        targetValue = 2 * containerSize.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500
            )
        ),
        label = "shimmerOffsetX"
    )
    val brushColor = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(translateAnimation.value, 0f),
        end = Offset(translateAnimation.value + containerSize.width, containerSize.height.toFloat())
    )
    background(brush = brushColor)
        .onGloballyPositioned { coordinates ->
            containerSize = coordinates.size
        }

}
