/*
 * Lays out a full-screen permission prompt as a vertical stack: an illustration, a heading with a
 * description, and an action area. PermissionContent splits the column's height between Top,
 * Middle and Bottom in a 2:2:1 ratio using weights, and passes its inputs straight down to them.
 * None of the composables hold state of their own. The enable and dismiss callbacks are only
 * forwarded to buttons, and isLoading drives the enable button. A dismiss button is drawn only
 * when its text is non-empty.
 */
package com.mivilio.android.designsystem.component

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.onThoughtfulDarkMediumContrast
import com.mivilio.android.designsystem.theme.mivilioColors

@Composable
fun PermissionContent(
    @DrawableRes drawable: Int,
    heading: String,
    desc: String,
    onEnable: () -> Unit,
    onDismiss: () -> Unit,
    onEnableText: String = stringResource(R.string.permission_enable),
    onDismissText: String = stringResource(R.string.permission_not_now),
    isLoading: Boolean = false
) {

    // The system bar insets are read in pixels, so density converts them to dp before they are
    // used as padding. Only the top and bottom insets are applied, so side insets are ignored.
    val density = LocalDensity.current

    Box {
        Column(
            // Keep the content clear of the system bars
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .padding(top = density.toDp(WindowInsets.systemBars.getTop(density)))
                .padding(bottom = density.toDp(WindowInsets.systemBars.getBottom(density)))
        ) {
            // The weights share out the column's height after padding. For example, 800dp of space
            // gives Top and Middle 320dp each and Bottom 160dp.
            Top(drawable = drawable, modifier = Modifier.weight(2f))

            Middle(
                heading = heading,
                desc = desc,
                modifier = Modifier.weight(2f)
            )

            Bottom(
                modifier = Modifier
                    .align(Alignment.End)
                    .weight(1f),
                onEnable = onEnable,
                onDismiss = onDismiss,
                onEnableText = onEnableText,
                onDismissText = onDismissText,
                isLoading = isLoading
            )
        }
    }
}

@Composable
fun Top(@DrawableRes drawable: Int = R.drawable.permission_location, modifier: Modifier = Modifier) {
    // The fixed 50dp bottom padding comes before the caller's modifier, so the image always keeps
    // that gap from the heading below it, whatever weight is passed in.
    Column(
        modifier = Modifier
            .padding(top = 0.dp, bottom = 50.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val configuration = LocalConfiguration.current

        // The image height stays between 20% and 30% of the screen height: on a 700dp-tall screen,
        // that is 140dp to 210dp. contentDescription is null, so accessibility services treat the
        // image as decorative.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    (configuration.screenHeightDp * 0.20).dp,
                    (configuration.screenHeightDp * 0.30).dp
                ),
            painter = painterResource(id = drawable),
            contentDescription = null

        )
    }
}

@Composable
fun Middle(heading: String, desc: String, modifier: Modifier = Modifier) {

    val isDarkTheme = isSystemInDarkTheme()

    Column(
        modifier = Modifier.then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        AutoSizeText(
            text = heading,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = when (isDarkTheme) {
                // isSystemInDarkTheme reads the device setting. In light mode the heading uses the
                // fixed onThoughtfulDarkMediumContrast colour; in dark mode it uses the container
                // colour from the theme's thoughtful palette.
                false -> onThoughtfulDarkMediumContrast
                true -> MaterialTheme.mivilioColors.thoughtful.colorContainer
            },
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The description uses AutoSizeText's default size, weight and colour.
        AutoSizeText(
            text = desc
        )
    }

}

@Composable
fun Bottom(
    modifier: Modifier = Modifier,
    onEnable: () -> Unit,
    onDismiss: () -> Unit,
    onEnableText: String,
    onDismissText: String,
    isLoading: Boolean = false
) {

    // fillMaxHeight together with Arrangement.Bottom pushes the buttons to the bottom of the
    // height Bottom receives from its weight.
    Column(
        modifier = Modifier
            .then(modifier)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While isLoading is true, the button gets isEnabled false and is told to show its loading
        // state.
        MiviLioPrimaryButton(
            onClick = { onEnable() },
            text = onEnableText,
            isEnabled = !isLoading,
            isLoading = isLoading
        )

        // An empty onDismissText hides both the spacer and the dismiss button, so onDismiss has no
        // way to be called.
        if (onDismissText.isNotEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))

            MiviLioTransparentButton(
                onClick = { onDismiss() },
                text = onDismissText
            )
        }
    }
}

@Preview(showSystemUi = true, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewPermissionContent() {
    // The preview runs in night mode. Because onDismissText is empty, only the enable button
    // appears.
    PermissionContent(drawable = 0, onEnableText = "", onDismissText = "", heading = "", desc = "", onEnable = {}, onDismiss = {}, isLoading = false)
}
