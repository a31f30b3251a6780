/*
 * Draws a loading placeholder of stacked bars in alternating greys, each bar filling from left to
 * right and then fading. Each bar runs its own infinite transition from 0 to 1, and the start
 * delay grows with the bar's index. Opacity follows that progress, and two overlapping canvases
 * per bar draw from the same progress and alpha.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun LinearFillRectangles() {
    // The length of this list sets the bar count, here eight, with the two shades alternating.
    val colors = listOf(
        Color(0xFFE0E0E0),
        Color(0xFFD9D9D9),
        Color(0xFFE0E0E0),
        Color(0xFFD9D9D9),
        Color(0xFFE0E0E0),
        Color(0xFFD9D9D9),
        Color(0xFFE0E0E0),
        Color(0xFFD9D9D9)
    )

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // For example, index 0 waits 500 ms and index 7 waits 1200 ms. The tween's delay repeats
        // on every iteration, so with the default 2000 ms duration the cycles are 2500 ms and 3200
        // ms, and the bars drift out of step over time.
        colors.forEachIndexed { index, color ->
            LinearFillRectangle(
                modifier = Modifier
                    .height(40.dp)
                    .padding(bottom = 10.dp),
                fillColor = color,
                delay = 500 + index * 100 // Staggered delay for each rectangle
            )
        }
    }
}

@Composable
fun LinearFillRectangle(
    modifier: Modifier = Modifier,
    animationDuration: Int = 2000,
    fillColor: Color = Color.Blue,
    delay: Int = 0
) {
    val density = LocalDensity.current

    val infiniteTransition = rememberInfiniteTransition(label = "")

    val animatedProgress = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animationDuration,
                delayMillis = delay
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // The target is 0 only while progress reads exactly 1f. Any other value sends it back toward
    // fully opaque over 500 ms.
    val opacity = animateFloatAsState(
        targetValue = if (animatedProgress.value == 1f) 0f else 1f,
        animationSpec = tween(500), label = ""
    )

    // Both canvases start at the same top-left corner and overlap, so the rounded bar is drawn
    // over the square one.
    Box(modifier = modifier.fillMaxWidth()) {
        // Background rectangle
        Canvas(
            modifier = Modifier
                .width(40.dp)
                .fillMaxHeight()
        ) {
            // Width scales with progress inside a 40 dp canvas; at progress 0.5 the bar is 20 dp
            // wide.
            drawRect(
                color = fillColor.copy(alpha = opacity.value, ),
                topLeft = Offset(0f, 0f),
                size = Size(
                    width = size.width * animatedProgress.value,
                    height = size.height
                )
            )
        }

        // Foreground rectangle with rounded corners
        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The bar height is 40 dp minus 10 dp of bottom padding, which leaves 30 dp. A radius
            // of half that, 15 dp, gives round ends, and the y radius defaults to x.
            drawRoundRect(
                color = fillColor.copy(alpha = opacity.value, ),
                topLeft = Offset(0f, 0f),
                size = Size(
                    width = size.width * animatedProgress.value,
                    height = size.height
                ),
                cornerRadius = CornerRadius(
                    x = size.height / 2
                )
            )
        }
    }
}
