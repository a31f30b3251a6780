/*
 * Returns one of two colors depending on whether a timestamp is at least 15 minutes old. The color
 * is recomputed on each tickFlow emission or, without one, once per second, while update is true.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.mivilio.android.designsystem.theme.ColorFamily

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import java.util.concurrent.TimeUnit

@Composable
fun timeBasedColor(
    passedTimeMillis: Long,
    defaultColor: ColorFamily,
    otherColor: ColorFamily,
    update: Boolean = true,
    tickFlow: Flow<Unit>? = null
): ColorFamily {
    // Computed once with no remember keys, so later argument changes reach the color only through
    // the effect below.
    val timeColor = remember {
        mutableStateOf(
            if (isTooOld(passedTimeMillis) || !update) otherColor else defaultColor
        )
    }

    LaunchedEffect(passedTimeMillis, update, tickFlow) {
        // Nothing recomputes here, so the color keeps its last value, which on first composition
        // is otherColor.
        if (!update) return@LaunchedEffect

        if (tickFlow != null) {
            // Until the first emission the color stays at its initial value.
            tickFlow
                .collectLatest {
                    timeColor.value = if (isTooOld(
                            passedTimeMillis
                        )
                    ) otherColor else defaultColor
                }
        } else {
            // Without a tick flow, re-check the age once per second
            while (true) {
                timeColor.value = if (isTooOld(passedTimeMillis)) otherColor else defaultColor
                delay(1000)
            }
        }
    }

    return timeColor.value
}

private fun isTooOld(passedTimeInSeconds: Long): Boolean {
    // Works in seconds: now 10_000 and argument 9_100 give 900 seconds, which is 15 minutes, so
    // the result is true.
    val current = System.currentTimeMillis() / 1000
    val different = current - passedTimeInSeconds
    // toMinutes truncates, so 899 seconds is 14 minutes and is not too old.
    val diffMinutes = TimeUnit.SECONDS.toMinutes(different)
    return diffMinutes >= 15
}
