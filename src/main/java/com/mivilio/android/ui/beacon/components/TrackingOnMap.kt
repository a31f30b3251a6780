/*
 * Shows a tappable status strip for the beacon on the map, fed by the BeaconScreenViewModel that
 * hiltViewModel supplies. TrackingOnMap collects the tracking, distress and report count flows
 * plus the online state from the view model's network monitor. From these it picks a background
 * colour and decides whether to show the strip at all. When shown, the strip holds a beacon icon
 * that RotatingImage can spin and the status and count text from TrackingText. A tap calls the
 * navigation callback and then plays a haptic pulse.
 */
package com.mivilio.android.ui.beacon.components

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.ui.beacon.BeaconScreenViewModel
import com.mivilio.android.ui.beacon.generateText
import com.mivilio.android.ui.beacon.getReportCountText

/**
 * The infinite transition runs whether or not rotate is set; the flag only decides if the angle is
 * applied, so a false value leaves the icon upright at 0 degrees.
 */
@Composable
fun RotatingImage(rotate: Boolean = true) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // One linear turn per second: the angle climbs from 0 to 360 over 1000 ms, then restarts at 0,
    // which looks the same as 360, so the spin shows no jump.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f, // Full rotation
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )
    // The 30 dp box less 4 dp padding on each side leaves 22 dp for the icon, and graphicsLayer
    // rotates that content about its centre.
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .size(30.dp)
            .padding(PaddingValues(4.dp))
            .graphicsLayer(
                rotationZ = if (rotate) angle else 0f
            ),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize makes the drawable fill the padded area of the box, and the tint draws
        // it white whatever its own colours are.
        Image(
            painter = painterResource(id = R.drawable.beacon),
            contentDescription = "Beacon Icon",
            modifier = Modifier.matchParentSize(),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

@Composable
fun TrackingOnMap(onNavigateToBeacon: () -> Unit, viewModel: BeaconScreenViewModel = hiltViewModel()) {
    val hapticFeedback = LocalHapticFeedback.current
    val trackingOn by viewModel.isTracking.collectAsStateWithLifecycle()
    val distressOn by viewModel.isDistress.collectAsStateWithLifecycle()
    val reportCount by viewModel.reportCount.collectAsStateWithLifecycle()

    // Until the monitor emits, the strip treats the device as online, so it does not start in the
    // offline state.
    val isOnline by viewModel.networkMonitor.isOnline.collectAsStateWithLifecycle(initialValue = true)
    // Distress takes priority over everything else. Otherwise the thoughtful colour appears only
    // when online and tracking. Both remaining branches give careful, so offline tracking and
    // online idle look alike. For example, online, not tracking, with two reports, gives careful.
    val containerColor =
        if (distressOn) {
            MaterialTheme.mivilioColors.angry.colorContainer
        } else {
            if (isOnline && trackingOn) {
                MaterialTheme.mivilioColors.thoughtful.colorContainer
            } else if (!isOnline) {
                MaterialTheme.mivilioColors.careful.colorContainer
            } else {
                MaterialTheme.mivilioColors.careful.colorContainer
            }
        }

    // animateContentSize lets the column grow and shrink smoothly as the status row appears or
    // disappears, with no bounce.
    Column(
        modifier = Modifier
            .clickable {
                // Navigation is requested first and the long-press haptic follows in the same
                // click.
                onNavigateToBeacon.invoke()
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            .animateContentSize(animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The status bar is only shown while there is something to report
        if (trackingOn || distressOn || reportCount > 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(containerColor)
                    .height(50.dp)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With only stored reports and neither tracking nor distress active, the icon is
                // shown but stays still.
                RotatingImage(rotate = trackingOn || distressOn)
                TrackingText(distressOn, isOnline, trackingOn, reportCount)
            }
        }
    }
}

@Composable
fun TrackingText(distressOn: Boolean, isOnline: Boolean, trackingOn: Boolean, reportCount: Int = 0) {
    val context = LocalContext.current
    // The report count does not take part in the status text; only the three flags are passed,
    // along with the context.
    val text = generateText(context, distressOn, isOnline, trackingOn)
    val textStyle = TextStyle(
        textAlign = TextAlign.Center
    )
    val fontSize = 16.sp
    val textColor = Color.White
    // Centre the status text on its own, spread it from the report count otherwise
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = if (reportCount == 0) Arrangement.Center else Arrangement.SpaceBetween
    ) {
        AutoSizeText(
            text,
            color = textColor,
            fontSize = fontSize,
            alignment = Alignment.Center,
            style = textStyle
        )
        // The count label is the number, a space, then the text getReportCountText gives for that
        // number, such as 3 followed by its label for 3.
        if (reportCount > 0) {
            AutoSizeText(
                "$reportCount ${getReportCountText(context, reportCount)}",
                modifier = Modifier.padding(end = 0.dp),
                color = textColor,
                fontSize = fontSize,
                style = textStyle
            )
        }
    }
}

/**
 * Renders the full strip inside the app theme, so what it shows depends on the state of the view
 * model that the preview builds.
 */
@Preview(showBackground = true)
@Composable
fun TrackingTextPreview() {
    TpTheme {
        // The default hiltViewModel() parameter is used here, so the preview builds its own
        // BeaconScreenViewModel.
        TrackingOnMap({})
    }
}
