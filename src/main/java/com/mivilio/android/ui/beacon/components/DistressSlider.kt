package com.mivilio.android.ui.beacon.components

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.mivilio.android.R
import com.mivilio.android.background.BeaconLastAction
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.backgroundLocationPermissions
import com.mivilio.android.designsystem.component.locationPermissions
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.ui.beacon.BeaconScreenViewModel
import com.mivilio.android.ui.navigation.BottomSheetStates
import kotlin.math.roundToInt

/**
 * Slider that allows user to activate or cancel a Distress signal. Sliding from start to end
 * activates distress, sliding back from end to start cancels it. A distress signal can only be
 * activated if the app has the needed location permissions. Otherwise the slider returns to the
 * start, the distress signal is NOT activated, and the background location permission state is
 * requested from the view model.
 * Cancellation is allowed regardless of the location permissions.
 *
 * @param isDistress whether the distress mode is currently active
 */
@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
fun DistressSlider(
    isDistress: Boolean,
    modifier: Modifier = Modifier,
    viewModel: BeaconScreenViewModel = hiltViewModel(),
) {
    /* Indicates whether the beacon is waiting after switching modes. */
    val loading by viewModel.loading.collectAsStateWithLifecycle()

    /* The last action triggered for the beacon. */
    val lastAction by viewModel.lastAction.collectAsStateWithLifecycle()

    var isError by remember { mutableStateOf(false) }
    // From API 29 background location is a separate permission, so activation requires the
    // background set there and only the foreground set on older versions.
    val permissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        rememberMultiplePermissionsState(backgroundLocationPermissions)
    } else {
        rememberMultiplePermissionsState(locationPermissions)
    }

    val hapticFeedback = LocalHapticFeedback.current

    val swipeState = rememberSwipeableState(
        initialValue = if (isDistress) Anchor.End else Anchor.Start,
        confirmStateChange = { position ->
            if (position == Anchor.End) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                // confirmStateChange always returns true, so a refused activation still settles at
                // End; the isError effect below is what pulls the thumb back to Start.
                if (permissionState.allPermissionsGranted) {
                    if (viewModel.isTracking.value) {
                        viewModel.setIsDistress(true)
                    } else {
                        // When not tracking yet, the DISTRESS action is recorded before tracking
                        // starts, so the loading spinner below shows while the beacon switches.
                        viewModel.setLastAction(BeaconLastAction.DISTRESS)
                        viewModel.startTracking()
                    }
                } else {
                    isError = true
                    viewModel.setBeaconPermissionState(BottomSheetStates.PERMISSION_BACKGROUND_LOCATION)
                }
            } else if (position == Anchor.Start) {
                // isTracking is read synchronously here; leaving distress while tracking records
                // TRACKING so the beacon falls back to plain tracking.
                if (viewModel.isTracking.value) {
                    viewModel.setLastAction(BeaconLastAction.TRACKING)
                }
                viewModel.setIsDistress(false)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            true
        },
    )

    val swipeFraction by remember { derivedStateOf { calculateSwipeFraction(swipeState.progress) } }

    // Return the slider to the start once loading has finished without an active distress
    LaunchedEffect(loading) {
        // This covers tracking that finished loading without entering distress: the thumb is left
        // at End by the swipe and must be returned to Start.
        if (!loading && !isDistress) swipeState.animateTo(Anchor.Start)
    }

    LaunchedEffect(isDistress) {
        // This code ensures that sliding the distress toggle is consistent with the
        // actual distress state. Whenever the swipe state is different to the distress state, we
        // manually update the swipe animation.
        val swipePosition = if (isDistress) Anchor.End else Anchor.Start
        if (swipeState.currentValue != swipePosition) {
            // A zero-length tween snaps the thumb, so an outside change of distress state does not
            // replay a slide animation.
            swipeState.animateTo(swipePosition, tween(durationMillis = 0))
        }
    }

    // Remove error animation
    LaunchedEffect(isError) {
        // After a refused activation, isError turns true and the thumb slides back to Start.
        if (isError) {
            try {
                swipeState.animateTo(Anchor.Start)
            } finally {
                isError = false
            }
        }
    }

    Track(
        swipeState,
        isDistress,
        modifier,
    ) {
        // While a distress request is loading, the spinner replaces both hint and thumb, so the
        // slider cannot be dragged to a visible position.
        if (loading && lastAction == BeaconLastAction.DISTRESS) Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White
            )
        } else {
            // The hint reads "cancel" only at exactly 1, when the thumb rests at End; any partial
            // swipe shows "activate".
            Hint(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = Thumb.Size + 8.dp),
                text = if (swipeFraction < 1f) stringResource(R.string.beacon_slide_activate) else stringResource(
                    R.string.beacon_slide_cancel
                ),
                swipeFraction = swipeFraction,
            )
            Thumb(
                modifier = Modifier.offset {
                    // swipeState.offset is in pixels from the Start anchor and is rounded to the
                    // whole pixel IntOffset needs.
                    IntOffset(
                        x = swipeState.offset.value.roundToInt(),
                        0
                    )
                },
                isDistress = isDistress,
            )
        }
    }
}

@Composable
fun Hint(
    text: String,
    swipeFraction: Float,
    modifier: Modifier = Modifier,
) {
    val angryColor = MaterialTheme.mivilioColors.angry.colorContainer
    val hintTextColor by remember(swipeFraction) {
        derivedStateOf {
            calculateHintTextColor(
                swipeFraction = swipeFraction,
                angryColor = angryColor
            )
        }
    }
    AutoSizeText(
        text = text,
        modifier = modifier,
        color = hintTextColor,
        maxLines = 1
    )
}

@Composable
fun Thumb(isDistress: Boolean, modifier: Modifier = Modifier) {
    val slideColor by animateColorAsState(
        targetValue = if (isDistress.not()) Color.White else MaterialTheme.mivilioColors.angry.colorContainer,
        animationSpec = tween(durationMillis = 300),
        label = "slideColor"
    )

    Box(
        modifier = modifier
            .size(Thumb.Size)
            .background(
                color = slideColor,
                shape = RoundedCornerShape(15)
            )
            .padding(8.dp)
    ) {
        // Icon for isDistress = true
        AnimatedVisibility(
            visible = isDistress,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 300)),
            content = {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = R.drawable.arrow_left),
                    contentDescription = "Cancel distress",
                    tint = MaterialTheme.mivilioColors.angry.colorContainer
                )

            }
        )

        // Icon for isDistress = false
        AnimatedVisibility(
            visible = isDistress.not(),
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 300)),
            content = {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = R.drawable.arrow_right),
                    contentDescription = "Activate distress",
                    tint = Color.DarkGray
                )
            }
        )
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun Track(
    swipeState: SwipeableState<Anchor>,
    isDistress: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    var fullWidth by remember { mutableIntStateOf(0) }
    val thumbPadding = 10.dp

    val endX = remember(fullWidth) {
        // The content is padded by thumbPadding on both sides, so the thumb can travel the full
        // width minus both paddings and its own size. With a 1000px track, density 2.5 and a
        // Thumb.Size of 40.dp, endX = 1000 - (20 + 40) * 2.5 = 850px. Before the first layout
        // fullWidth is 0 and endX is negative.
        fullWidth - with(density) { (2 * thumbPadding + Thumb.Size).toPx() }
    }

    val thresholds: (Anchor, Anchor) -> ThresholdConfig =
        remember {
            { fromAnchor: Anchor, _: Anchor ->
                // From the start the full distance has to be swiped, from the end any movement
                // back towards the start is enough.
                if (fromAnchor == Anchor.Start) FractionalThreshold(1f)
                else FractionalThreshold(1f - 1f)
            }
        }
    // The track color is the inverse of the thumb color, so the thumb stays visible against it in
    // both modes.
    val slideBgColor by animateColorAsState(
        targetValue = if (isDistress) Color.White else MaterialTheme.mivilioColors.angry.colorContainer,
        animationSpec = tween(durationMillis = 300),
        label = "slideBgColor"
    )

    Box(
        modifier = modifier
            .onSizeChanged { fullWidth = it.width }
            .height(56.dp)
            .fillMaxWidth()
            .swipeable(
                state = swipeState,
                anchors = mapOf(0f to Anchor.Start, endX to Anchor.End),
                orientation = Orientation.Horizontal,
                thresholds = thresholds,
                velocityThreshold = Track.VelocityThreshold,
            )
            .background(slideBgColor, RoundedCornerShape(15))
            .padding(horizontal = thumbPadding, vertical = 8.dp),
        content = content
    )
}

/**
 * Calculates text color for the Hint based on the swipe progress and a specified "angry" color.
 * The hint will start as [Color.White] at [swipeFraction] = 0 and gradually transition to
 * [angryColor], which is fully reached at [swipeFraction] = 0.35.
 *
 * @param swipeFraction A float between 0f and 1f representing the swipe progress.
 * @param angryColor The target color to transition towards as the swipe progresses.
 * @return The calculated text color as a [Color].
 */
fun calculateHintTextColor(swipeFraction: Float, angryColor: Color): Color {
    // Swipe fraction at which the angry color is fully reached
    val angryColorSwipeTarget = 0.35f
    // The fraction is stretched so the color is complete at 0.35: a swipeFraction of 0.175 gives
    // 0.5, halfway between white and angry, and anything above 0.35 is clamped to 1.
    val effectiveFraction = (swipeFraction / angryColorSwipeTarget).coerceIn(0f, 1f)
    return lerp(Color.White, angryColor, effectiveFraction)
}


@OptIn(ExperimentalMaterialApi::class)
fun calculateSwipeFraction(progress: SwipeProgress<Anchor>): Float {
    return when {
        // from == to means the swipe is at rest, so the result is fixed at 0 for Start and 1 for
        // End.
        progress.from == progress.to -> if (progress.from == Anchor.Start) 0f else 1f

        progress.from == Anchor.Start -> progress.fraction
        else -> 1f - progress.fraction
    }
}
