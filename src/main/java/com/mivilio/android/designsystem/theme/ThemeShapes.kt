/*
 * Shared shape constants for the design system: a rectangle, a circle, a 12dp default rounding,
 * and a 24dp rounding used by both buttons and dialogs.
 */
package com.mivilio.android.designsystem.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ThemeShapes {
    val rect: Shape = RectangleShape
    val circle: RoundedCornerShape = CircleShape
    val roundedButton: RoundedCornerShape = RoundedCornerShape(24.dp)
    val roundedDefault: RoundedCornerShape = RoundedCornerShape(12.dp)
    val dialog: RoundedCornerShape = RoundedCornerShape(24.dp)
}
