package com.mivilio.android.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.pluralStringResource
import com.mivilio.android.R
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * Returns a relative-age label for the epoch-second timestamp and recomposes once a second as the
 * clock moves. A null timestamp throws NullPointerException.
 */
@Composable
fun assetCalculateTime(previousTimeEpochSeconds: Long?) : String{
    // State to hold the current time
    val currentTimeEpochSeconds = remember {
        mutableLongStateOf(System.currentTimeMillis() / 1000)
    }

    // Use LaunchedEffect to update the current time every second
    LaunchedEffect(true) {
        // Keyed on true, so the loop starts once and is cancelled only when this composable leaves
        // composition.
        while (true) {
            delay(1000L) // Update every 1 second
            currentTimeEpochSeconds.longValue = System.currentTimeMillis() / 1000
        }
    }

    // Calculate the time difference between current time and previous time
    val timeDifference = timeDifferenceText(previousTimeEpochSeconds!!, currentTimeEpochSeconds.longValue)

    return timeDifference
}

// Function to calculate and format the time difference
@Composable
private fun timeDifferenceText(previousTimeEpochSeconds: Long, currentTimeEpochSeconds: Long): String {
    val timeDifference = currentTimeEpochSeconds - previousTimeEpochSeconds

    val seconds = TimeUnit.SECONDS.toSeconds(timeDifference)
    val minutes = TimeUnit.SECONDS.toMinutes(timeDifference)
    val hours = TimeUnit.SECONDS.toHours(timeDifference)
    val days = hours / 24

    // Uses the largest unit still under its cutoff, truncated: 3725 s gives 62 minutes, so "1
    // hour". A negative difference lands in the seconds branch.
    return when {
        seconds < 60 -> pluralStringResource(R.plurals.secondsPlural, count = seconds.toInt(), seconds.toInt())
        minutes < 60 -> pluralStringResource(R.plurals.minutesPlural, count = minutes.toInt(), minutes.toInt())
        hours < 24 -> pluralStringResource(R.plurals.hoursPlural, count = hours.toInt(), hours.toInt())
        else -> pluralStringResource(R.plurals.daysPlural, count = days.toInt(), days.toInt())
    }
}
