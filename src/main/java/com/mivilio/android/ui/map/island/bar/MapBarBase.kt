/*
 * Draws a floating bar: a rounded, shadowed Surface holds a padded Column whose size changes
 * animate, and inside it a Row that takes the caller's modifier and is filled by the caller's
 * content lambda. Nothing is composed when show is false.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A base component for map-related bars that provides consistent styling and layout:
 * - Consistent visual styling with surface color and shadow
 * - Animated content sizing
 * - Padding and corner rounding
 * - Conditional visibility based on the show parameter
 */
@Composable
fun MapBarBase(
    show: Boolean = false,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // With show false nothing is emitted at all, so the bar takes up no layout space rather than
    // being merely invisible.
    if (show) {
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 0.dp,
            shadowElevation = 5.dp
        ) {
            // spring(1f, 400f) means damping ratio 1 and stiffness 400, so the bar resizes
            // smoothly without overshoot when its content grows or shrinks.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .animateContentSize(spring(1f, 400f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caller's modifier is applied to this Row, not to the Surface, so sizing such
                // as fillMaxWidth acts inside the padding. SpaceBetween pushes the first and last
                // children to the edges.
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // content runs with RowScope as its receiver, so callers can use weight and
                    // align on their children.
                    content()
                }
            }
        }
    }
}
