/*
 * Lays out a shared login backdrop: a full-screen cropped background image, a vertical navy
 * gradient over it, and a centered column holding the logo and a surface that hosts the caller's
 * content. The is_tablet boolean resource is read once and steers every layout branch, from
 * overlay opacity to the surface's shape and placement. Callers supply only the inner content and
 * its padding, and two previews render it at phone and tablet sizes.
 */
package com.mivilio.android.ui.login

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.TpTheme

/**
 * primaryView runs with a BoxScope receiver inside the surface's inner Box, so it can use align;
 * primaryViewPadding surrounds it and is 20 dp unless overridden.
 */
@Composable
fun LoginBaseView(
    primaryViewPadding: Dp = 20.dp,
    primaryView: @Composable (BoxScope.() -> Unit)
) {
    // The layout branches on this resource value alone and never measures the screen width.
    val isTablet = booleanResource(R.bool.is_tablet)

    Box(
        modifier = Modifier
            .zIndex(1f)
            .fillMaxHeight()
            .fillMaxWidth()
    ) {
        // ================= BACKGROUND =================
        Image(
            painter = painterResource(R.drawable.login_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // ================= DARK OVERLAY =================
        val brush = Brush.verticalGradient(
            listOf(
                colorResource(R.color.darkNavy),
                colorResource(R.color.navy)
            )
        )
        // The gradient is drawn at 80% opacity on tablets and 30% on phones; zIndex 1 keeps it
        // above the image and below the content column at zIndex 2.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f)
                .alpha(if (isTablet) 0.8f else 0.3f)
        ) {
            drawRect(brush)
        }

        // ================= CONTENT =================
        Column(
            modifier = Modifier
                .zIndex(2f)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // On phones, weight(1f) gives the logo row all the height left after the bottom
            // container, which pushes the surface to the bottom edge. On tablets the row only
            // takes the logo's height plus 40 dp top padding, so the column's Center arrangement
            // keeps both groups mid-screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (isTablet) {
                            Modifier.padding(top = 40.dp)
                        } else {
                            Modifier.weight(1f)
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.tp_logo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }


            // ================= BOTTOM CONTAINER =================
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(if (isTablet) 40.dp else 0.dp),
                contentAlignment = if (isTablet) Alignment.Center else Alignment.BottomCenter
            ) {

                // Phones get a sheet with rounded top corners only, sitting flush with the bottom
                // edge; tablets get a square card. Because the tablet padding comes after
                // widthIn(max = 600.dp), the visible card there is at most 520 dp wide.
                Surface(
                    shape = if (isTablet) {
                        RectangleShape
                    } else {
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp,
                        )
                    },
                    color = MaterialTheme.colorScheme.background,
                    shadowElevation = 10.dp,
                    modifier = Modifier
                        .widthIn(max = 600.dp)
                        .fillMaxWidth()
                        .padding(horizontal = if (isTablet) 40.dp else 0.dp)
                ) {
                    // The content gets its own Box so primaryViewPadding pads it without changing
                    // the surface's shape or shadow.
                    Box(
                        modifier = Modifier
                            .padding(primaryViewPadding),
                        content = primaryView
                    )
                }
            }
        }
    }

}

/**
 * Phone preview with system UI.
 */
@Preview(showSystemUi = true)
@Composable
fun LoginBaseViewPreview() {
    TpTheme {
        LoginBaseView() {
            Text(
                text = "Sign In",
                style = TpTheme.typography.h1,
                color = TpTheme.colorScheme.primary
            )
        }
    }
}

/**
 * This preview switches to the tablet layout only if is_tablet resolves true for its
 * configuration, because the 1024 by 768 size is never checked directly.
 */
@Preview(widthDp = 1024, heightDp = 768)
@Composable
fun LoginBaseViewTabletPreview() {
    TpTheme {
        LoginBaseView() {
            Text(
                text = "Sign In",
                style = TpTheme.typography.h1,
                color = TpTheme.colorScheme.primary
            )
        }
    }
}
