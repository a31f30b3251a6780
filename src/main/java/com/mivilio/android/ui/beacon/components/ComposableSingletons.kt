/*
 * Keeps composable lambdas in objects as vals, so each composition reuses the same lambda
 * instances instead of creating new ones. The first object holds left and right arrow icons that
 * run as content inside an AnimatedVisibility. The second wraps a fixed TrackingText call in a
 * themed Surface.
 */
package com.mivilio.android.ui.beacon.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.mivilioColors

// DistressSlider
object `ComposableSingletons$DistressSliderKt` {
    /**
     * The icon is decorative: a null contentDescription keeps screen readers from announcing it.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.i()),
        )
    }

    /**
     * The tint comes from the theme's angry container color, so it follows the current theme.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                MaterialTheme.mivilioColors.angry.colorContainer,
            ),
        )
    }
}

// TrackingOnMap
object `ComposableSingletons$TrackingOnMapKt` {
    internal val lambda_1: @Composable () -> Unit = {
        TrackingText(false, true, true, 10)
    }

    /**
     * lambda_1 must stay declared above this val, because object properties initialize top to
     * bottom and the Surface needs it as content.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.mivilioColors.thoughtful.colorContainer,
            content = lambda_1,
        )
    }
}
