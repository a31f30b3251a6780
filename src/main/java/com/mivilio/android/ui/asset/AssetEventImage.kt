/*
 * Shows an event icon inside a small circular badge whose color reflects how long ago the event
 * was received. AssetEventImage keeps a remembered epoch-seconds clock that a LaunchedEffect
 * refreshes every second, and hands it with the received time to TimeDifferenceBackground. Each
 * tick recomposes the badge, so its color can change while it stays on screen.
 */
package com.mivilio.android.ui.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mivilio.android.designsystem.icon.getEventImageKey
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.ui.map.layers.conditionalModifier
import com.mivilio.android.utils.common.eventIconCanRotate
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

@Composable
fun AssetEventImage(received : Long, event : String, course : Double) {
    val previousTimeEpochSeconds = received
    val currentTimeEpochSeconds = remember {
        mutableLongStateOf(System.currentTimeMillis() / 1000)
    }

    // Use LaunchedEffect to update the current time every second
    LaunchedEffect(true) {
        // The constant key starts this loop once per entry into composition, and Compose cancels
        // it when the composable leaves.
        while (true) {
            delay(1000L) // Update every 1 second
            currentTimeEpochSeconds.longValue = System.currentTimeMillis() / 1000
        }
    }

    // received is subtracted from an epoch-seconds value, so it has to be in seconds too.
    TimeDifferenceBackground(previousTimeEpochSeconds, currentTimeEpochSeconds.longValue, event, course)

}

// Draws the event icon on a background whose color depends on the time difference
@Composable
private fun TimeDifferenceBackground(previousTimeEpochSeconds: Long, currentTimeEpochSeconds: Long, event : String, course : Double) {
    // toMinutes truncates, so 899 seconds gives 14 (active) and 900 gives 15 (inactive). A
    // received time in the future gives a negative value, which is below 15 and counts as active.
    val timeDifferenceInMinutes = TimeUnit.SECONDS.toMinutes(currentTimeEpochSeconds - previousTimeEpochSeconds)

    val color = when {
        timeDifferenceInMinutes < 15 -> MaterialTheme.mivilioColors.active.color
        timeDifferenceInMinutes >= 15 -> MaterialTheme.mivilioColors.inactive.color
        else -> MaterialTheme.mivilioColors.inactive.color
    }

    // The 24dp icon centered in a 30dp circle leaves a 3dp ring of status color on each side.
    Box(
        modifier = Modifier
            .size(30.dp)
            .aspectRatio(1f)
            .background(color, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Rotation by course, in degrees, passes through conditionalModifier gated on
        // eventIconCanRotate(event). The black tint applies whatever the badge color is.
        Image(
            painter = painterResource(id = getEventImageKey(event)),
            contentDescription = "Image from drawable",
            modifier = Modifier
                .size(24.dp)
                .conditionalModifier(
                    eventIconCanRotate(event),
                    Modifier.conditionalModifier(
                        eventIconCanRotate(event),
                        Modifier.rotate(course.toFloat())
                    )
                ),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color.Black)
                        )
    }
}
