/*
 * Draws a loading placeholder for the organisation list: a shorter header bar, a full-width
 * rounded bar, then ten bars of varying width, each painted with the shimmerEffect modifier.
 * Everything sits in a padded column that fills the screen, and a preview shows it inside the app
 * theme.
 */
package com.mivilio.android.ui.organisation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.designsystem.theme.shimmerEffect
import com.mivilio.android.utils.common.generateOrgShimmerRandomNumber

@Composable
fun OrganisationShimmer() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The 20 dp side and 60 dp top and bottom padding frame all placeholders; the outer column
        // only supplies the full-screen size.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 60.dp),
        ) {
            // Add spaces to push the shimmer items down
            Spacer(
                modifier = Modifier.height(16.dp),
            )

            // Header-sized bar at 70% of the available width.
            Box(
                modifier =
                    Modifier
                        .height(20.dp)
                        .fillMaxWidth(0.7f)
                        .shimmerEffect(),
            )

            Spacer(
                modifier = Modifier.height(10.dp),
            )

            // Full-width, 40 dp tall bar clipped to the theme's small shape before the shimmer is
            // applied, so the effect follows the rounded corners.
            Box(
                modifier =
                    Modifier
                        .height(40.dp)
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.small)
                        .shimmerEffect(),
            )

            // Add spaces to push the shimmer items down
            Spacer(
                modifier = Modifier.height(30.dp),
            )

            // Placeholder rows of random width
            repeat(10) {
                // Each of the ten rows calls generateOrgShimmerRandomNumber for its own width
                // fraction, so rows can differ in length.
                Box(
                    modifier =
                        Modifier
                            .height(25.dp)
                            .fillMaxWidth(generateOrgShimmerRandomNumber())
                            .shimmerEffect(),
                )
                // Runs after every row, including the last, leaving 25 dp below the final bar.
                Spacer(
                    modifier = Modifier.height(25.dp),
                )
            }
        }
    }
}

/**
 * Shows the shimmer inside TpTheme so theme shapes are resolved.
 */
@Preview
@Composable
fun PreviewShimmer() {
    TpTheme {
        OrganisationShimmer()
    }
}
