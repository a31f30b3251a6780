/*
 * Draws a loading placeholder for an asset list. AssetShimmer stacks eight identical
 * AssetShimmerItem rows in a horizontally padded column. Each row imitates a list entry: grey
 * circular icon slots, bars in two columns standing in for text, a trailing circle and an inset
 * divider. Every placeholder shape gets its look from the shimmerEffect modifier, and no state is
 * shared between rows.
 */
package com.mivilio.android.ui.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mivilio.android.designsystem.theme.shimmerEffect

@Composable
fun AssetShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp)
    ) {
        // The row count is fixed and does not depend on how many assets will load; at 80dp per row
        // the list is 640dp tall.
        repeat(8) { AssetShimmerItem() }
    }
}

@Composable
fun AssetShimmerItem() {
    // The 80dp height covers the 70dp content row, the 6dp spacer and the divider below it.
    Column(
        modifier =
            Modifier.height(80.dp)
                .background(Color.White)
                .fillMaxWidth(),
    ) {
        Row(
            modifier =
                Modifier.height(70.dp)
                    .background(Color.White)
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Circular placeholders
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The grey circle comes from background with CircleShape. Because clip comes after
                // it, the clip shapes only the shimmerEffect drawn afterwards. Padding before size
                // makes the slot 60dp wide around a 40dp circle.
                Box(
                    modifier =
                        Modifier.padding(horizontal = 10.dp)
                            .size(40.dp)
                            .aspectRatio(1f)
                            .background(Color.LightGray, CircleShape)
                            .clip(MaterialTheme.shapes.extraLarge)
                            .shimmerEffect(),
                ) {}
                // Within the 60dp by 70dp parent, BottomEnd places this 30dp circle at the lower
                // right, so it overlaps the centred 40dp circle like a badge.
                Box(
                    modifier =
                        Modifier.size(30.dp)
                            .aspectRatio(1f)
                            .background(Color.LightGray, CircleShape)
                            .align(Alignment.BottomEnd)
                            .clip(MaterialTheme.shapes.extraLarge)
                            .shimmerEffect(),
                ) {}
            }

            // Text line placeholders
            Column(
                modifier =
                    Modifier.fillMaxWidth(0.9f)
                        .fillMaxHeight()
                        .padding(start = 10.dp, top = 10.dp),
            ) {
                // The text column takes 90% of the width left after the icon slot; this title bar
                // uses 75% of that.
                Box(modifier = Modifier.height(20.dp).fillMaxWidth(0.75f).shimmerEffect())
                // Weight 1f lets this row fill the height left under the title bar.
                Row(
                    modifier = Modifier.weight(1f),
                ) {
                    // The two equal-weight columns mirror each other, 75% then 50% on the left and
                    // 50% then 75% on the right, so the bars are uneven like real text.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Box(modifier = Modifier.height(15.dp).fillMaxWidth(0.75f).shimmerEffect())
                        Spacer(modifier = Modifier.height(5.dp))
                        Box(modifier = Modifier.height(15.dp).fillMaxWidth(0.5f).shimmerEffect())
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Box(modifier = Modifier.height(15.dp).fillMaxWidth(0.5f).shimmerEffect())
                        Spacer(modifier = Modifier.height(5.dp))
                        Box(modifier = Modifier.height(15.dp).fillMaxWidth(0.75f).shimmerEffect())
                    }
                }
            }

            // The trailing circle sits in the width left over after the 90% text column.
            Box(
                modifier =
                    Modifier.size(30.dp)
                        .aspectRatio(1f)
                        .background(Color.LightGray, CircleShape)
                        .clip(MaterialTheme.shapes.extraLarge)
                        .shimmerEffect(),
            ) {}
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The 65dp start inset keeps the divider just past the 60dp icon slot, under the text
        // area.
        Divider(
            modifier = Modifier.padding(start = 65.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun AssetShimmerPreview() {
    AssetShimmer()
}
