/*
 * Builds a four-page walkthrough that guides the user to an app's location permission in system
 * settings. PermissionContentPager owns one PagerState, turns off swiping, and shows an
 * explanatory image and text on page 0, then one screenshot on each of pages 1 to 3. ContentBottom
 * reads that same state to switch between the first-page buttons and a layout with the step
 * indicator and a Next button. Each button press moves the pager forward one page, and on page 3
 * it opens app settings and then calls onDismiss. The back button and "not now" also call
 * onDismiss, and PagerIndicator's circles jump straight to pages 1 to 3.
 */
package com.mivilio.android.designsystem.component

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.onThoughtfulDarkMediumContrast
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.utils.common.openAppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ContentBottom(
    pagerState: PagerState,
    onDismiss: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Holds the single forward-navigation rule shared by both primary buttons: pages 0, 1 and 2
    // animate to the next page, and page 3 leaves the pager. Any other page index matches no
    // branch, so the press does nothing.
    fun onButtonClick(
        coroutineScope: CoroutineScope,
        pagerState: PagerState,
        context: Context,
        onDismiss: () -> Unit
    ) {
        // animateScrollToPage is a suspend function, so the step runs in the composable's
        // coroutine scope rather than in the click callback itself.
        coroutineScope.launch {
            when (pagerState.currentPage) {
                0 -> pagerState.animateScrollToPage(1) // First page to second page
                1 -> pagerState.animateScrollToPage(2) // Second page to third page
                2 -> pagerState.animateScrollToPage(3) // Third page to fourth page
                // Settings are launched before onDismiss, so the pager closes only after the
                // settings request has been made.
                3 -> {
                    // Open the app settings, then close the pager
                    openAppSettings(context)
                    onDismiss()
                }

            }
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The two AnimatedVisibility blocks have opposite conditions, so exactly one is the target
        // at any time; while they cross-fade, both briefly overlap inside the Box.
        AnimatedVisibility(
            visible = pagerState.currentPage == 0,
            enter = fadeIn(),
            exit = fadeOut(
            )
        ) {
            Column(
                horizontalAlignment = Alignment.End
            ) {

                // On page 0 this button does not open settings; it goes through onButtonClick and
                // only advances to page 1.
                MiviLioPrimaryButton(
                    onClick = {
                        onButtonClick(coroutineScope, pagerState, context, onDismiss)
                    },
                    text = stringResource(R.string.enable_in_app_settings)
                )

                Spacer(modifier = Modifier.height(20.dp))
                // Closes the pager at once, without visiting the remaining steps or opening
                // settings.
                MiviLioTransparentButton(
                    onClick = {
                        onDismiss()
                    },
                    text = stringResource(R.string.permission_not_now)
                )
            }
        }
        AnimatedVisibility(
            visible = pagerState.currentPage != 0,
            enter = fadeIn(),
            exit = fadeOut(
            )
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // This column and the button column each take weight 1f, so the indicator sits in
                // the top half and the button in the bottom half of the area ContentBottom is
                // given.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 30.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    PageIndicatorWithText(pagerState)
                }

                Spacer(modifier = Modifier.height(0.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The label follows the same split as onButtonClick: "Next" on pages 1 and 2,
                    // and the settings label on page 3, where the press actually opens settings.
                    MiviLioPrimaryButton(onClick = {
                        onButtonClick(coroutineScope, pagerState, context, onDismiss)
                    }, text = if (pagerState.currentPage < 3) {
                        stringResource(R.string.next)
                    } else {
                        stringResource(R.string.open_app_settings)
                    })
                }
            }
        }
    }
}

@Composable
fun ContentDesc(heading: String, desc: String, modifier: Modifier = Modifier) {
    val isDark = isSystemInDarkTheme()
    Column(
        modifier = modifier,
    ) {
        // The heading uses onThoughtfulDarkMediumContrast in the light theme and the thoughtful
        // container colour in the dark theme.
        AutoSizeText(
            text = heading,
            color = if (isDark.not()) onThoughtfulDarkMediumContrast else MaterialTheme.mivilioColors.thoughtful.colorContainer,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(20.dp))
        AutoSizeText(text = desc)
    }
}

@Composable
fun ContentImage(drawable: Int, modifier: Modifier = Modifier) {
    // The padding is chained after the caller's modifier, so a weight passed in by
    // PermissionContentOne is kept.
    Column(
        modifier = modifier.padding(top = 20.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = drawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun PageIndicatorWithText(pagerState: PagerState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PagerIndicator(pagerState)
        Spacer(modifier = Modifier.height(10.dp))

        // Page 0 maps to an empty string, but this text appears only after page 0 has been left,
        // because ContentBottom shows it only when the current page is not 0.
        val text = when (pagerState.currentPage) {
            1 -> stringResource(R.string.open_app_permissions)
            2 -> stringResource(R.string.open_location_permissions)
            3 -> stringResource(R.string.allow_location_permission)
            else -> ""
        }
        AutoSizeText(
            text = text,
            fontSize = 22.sp,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
fun PagerIndicator(pagerState: PagerState) {
    val activeColor = MaterialTheme.mivilioColors.thoughtful.colorContainer
    val inactiveColor = MaterialTheme.colorScheme.background
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier.height(32.dp)
    ) {
        // Line behind the indicators
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .background(activeColor, shape = RoundedCornerShape(20.dp))
                .align(Alignment.Center)
        )
        Row(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // One circle per page after the first: with four pages, iterations 0, 1 and 2 draw
            // circles for pages 1, 2 and 3, so no circle leads back to page 0.
            repeat(pagerState.pageCount - 1) { iteration ->
                val currentPageIndicatorPosition = iteration + 1 // first indicator is for 2nd
                // A circle is filled once its page has been reached: on page 2, the circles for
                // pages 1 and 2 take activeColor, and the one for page 3 keeps the background
                // colour inside its border.
                val color by animateColorAsState(
                    targetValue = if (currentPageIndicatorPosition <= pagerState.currentPage) activeColor else inactiveColor,
                    label = "page-indicator-color"
                )
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(color, shape = CircleShape)
                        .border(4.dp, activeColor, CircleShape)
                        .clickable {
                            // Tapping jumps with an animation to the circle's page, which can move
                            // backward as well as forward, unlike the buttons.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(iteration + 1)
                            }
                        }
                )
            }
        }
    }
}

@Composable
fun PermissionContentOne() {
    // The image and the description each take weight 1f, so they split the height left after the
    // fixed 50dp spacer equally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp),
    ) {
        val isDark = isSystemInDarkTheme()
        ContentImage(
            drawable = if (isDark) R.drawable.permission_location_dark else R.drawable.permission_location,
            modifier = Modifier
                .weight(1f)
        )
        Spacer(modifier = Modifier.height(50.dp))
        ContentDesc(
            heading = stringResource(R.string.permission_heading_run_in_background),
            desc = stringResource(R.string.permission_desc_run_in_background),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        )
    }
}

@SuppressLint("UnusedCrossfadeTargetStateParameter")
@Composable
fun PermissionContentPager(onDismiss: () -> Unit = {}, skipFirstContent: Boolean = false) {
    // The page indices in onButtonClick, PageIndicatorWithText and the pager content all assume
    // exactly these four pages.
    val pagerState = rememberPagerState { 4 }
    val density = LocalDensity.current
    val isDark = isSystemInDarkTheme()

    // Always enabled, so Back closes the whole pager instead of stepping back one page.
    BackHandler(true, onBack = onDismiss)

    // Keyed on the flag, so it runs again only if the flag changes. scrollToPage moves to page 1
    // without animation, and a later change to false does not return to page 0.
    LaunchedEffect(skipFirstContent) {
        if (skipFirstContent) {
            pagerState.scrollToPage(1)
        }
    }
    Surface(
        modifier = Modifier
            .fillMaxHeight(),
        color = MaterialTheme.colorScheme.background
    ) {
        // The bottom padding comes from the navigation bar inset, which getBottom returns in
        // pixels and which is converted with the current density, so the buttons stay clear of the
        // system bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = toDp(density, WindowInsets.navigationBars.getBottom(density))
                )
        ) {
            // The pager takes four parts of the available height
            Column(
                modifier = Modifier.weight(4f)
            ) {
                // Pages are changed only through the buttons and the indicators
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    userScrollEnabled = false
                ) { page ->
                    Crossfade(targetState = page, label = "") {
                        // Page 0 is a full explanation with image and text; pages 1 to 3 show only
                        // a theme-matched image, and their step text is drawn by ContentBottom
                        // instead.
                        when (page) {
                            0 -> PermissionContentOne()
                            1 -> ContentImage(
                                drawable = if (isDark) R.drawable.permission_app_info_dark else R.drawable.permission_app_info
                            )

                            2 -> ContentImage(
                                drawable = if (isDark) R.drawable.permission_app_dark else R.drawable.permission_app
                            )

                            3 -> ContentImage(
                                drawable = if (isDark) R.drawable.permission_app_location_dark else R.drawable.permission_app_location
                            )
                        }
                    }
                }
            }

            // The bottom area grows once the first page is left
            Column(
                modifier = Modifier
                    .weight(if (pagerState.currentPage == 0) 1f else 2f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Passes the same pagerState as the pager above, so the buttons and indicator
                // always reflect and drive the page that is shown.
                ContentBottom(pagerState, onDismiss)
            }
        }
    }
}

@Composable
fun PreviewContentBottom() {
    // Create a PagerState for preview purposes
    val pagerState = rememberPagerState { 1 }
    // With a one-page state, currentPage is always 0, so only the first-page buttons are rendered.
    TpTheme(darkTheme = true) {
        ContentBottom(pagerState = pagerState) // Pass pagerState to ContentBottom
    }
}

@Preview
@Composable
fun PreviewPermissionPagerContent() {
    // skipFirstContent keeps its default, so the preview starts on page 0 in the dark theme.
    TpTheme(darkTheme = true) {
        PermissionContentPager()
    }
}
