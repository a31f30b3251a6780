/*
 * Draws a loading placeholder for the reports list: a vertically scrollable column of 18 identical
 * fake rows. Each row is 50dp tall and has a leading gray circle, two equal columns of two
 * shimmering bars, a trailing circle and a divider underneath. Every placeholder shape gets the
 * design system's shimmerEffect modifier. The preview renders the whole list inside TpTheme.
 */
package com.mivilio.android.ui.reports

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.designsystem.theme.shimmerEffect

/**
 * The row count is fixed at 18, so the column is 18 × 50dp = 900dp tall. The remembered scroll
 * state lets that height scroll instead of being cut off on short screens.
 */
@Composable
fun ReportShimmer() {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        repeat(18) { ReportShimmerItem() }
    }
}

@Composable
fun ReportShimmerItem() {
    // The Row below pads 10dp on the sides and at the bottom before filling, so its content area
    // is the full width minus 20dp by 40dp.
    Column(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(bottom = 10.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner circle's align(Alignment.BottomEnd) takes precedence over this box's
            // contentAlignment. Because the box fills the row height, the circle sits at its
            // bottom rather than at its center.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // Image Trip Shimmer
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .aspectRatio(1F)
                        .background(Color.Gray, CircleShape)
                        .align(Alignment.BottomEnd)
                        .clip(MaterialTheme.shapes.extraLarge)
                        .shimmerEffect()
                ) {}
            }
            // Takes 90% of the width left after the leading circle; the trailing circle gets the
            // remaining 10%. The 10dp top padding pushes the bars down inside the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth(.9F)
                    .fillMaxHeight()
                    .padding(start = 10.dp, top = 10.dp)
            ) {
                // The weight lets this row fill the column height left over after the top padding.
                Row(
                    modifier = Modifier.weight(1F)
                ) {
                    // Both inner columns use weight 1, so each gets half of the bar area.
                    Column(
                        modifier = Modifier.weight(1F)
                    ) {
                        Spacer(Modifier.height(5.dp))
                        // The left column's bars are 75% then 50% wide, and the right column's are
                        // 50% then 75%. This gives the two sides a mirrored, staggered outline.
                        Box(
                            modifier = Modifier
                                .height(15.dp)
                                .fillMaxWidth(.75f)
                                .shimmerEffect()
                        )
                        Spacer(Modifier.height(5.dp))
                        Box(
                            modifier = Modifier
                                .height(15.dp)
                                .fillMaxWidth(.5f)
                                .shimmerEffect()
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1F)
                    ) {
                        Spacer(Modifier.height(5.dp))
                        Box(
                            modifier = Modifier
                                .height(15.dp)
                                .fillMaxWidth(.5f)
                                .shimmerEffect()
                        )
                        Spacer(Modifier.height(5.dp))
                        Box(
                            modifier = Modifier
                                .height(15.dp)
                                .fillMaxWidth(.75f)
                                .shimmerEffect()
                        )
                    }
                }
            }
            // Same gray circle as the leading one, but not wrapped in a Box. It is therefore
            // centered by the Row's verticalAlignment instead of pinned to the bottom.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .aspectRatio(1F)
                    .background(Color.Gray, CircleShape)
                    .clip(MaterialTheme.shapes.extraLarge)
                    .shimmerEffect()
            )
        }
        // Inset 5dp at the start only, so it runs to the end edge of each item.
        HorizontalDivider(modifier = Modifier.padding(start = 5.dp))
    }
}

/**
 * Renders the full 18-row list, not a single item, inside TpTheme.
 */
@Preview(name = "Locations shimmer item")
@Composable
fun ReportShimmerPreview() {
    TpTheme {
        ReportShimmer()
    }
}
