/*
 * Lays out a full-height sheet as three stacked bands: a header, a caller-supplied middle section
 * and a caller-supplied bottom section. BeaconBaseView picks the sheet background and derives the
 * header text color from isTracking. It hands that color, the organisation name and the close
 * callback to Header. The middle and bottom slots run as ColumnScope lambdas inside weighted
 * columns, so their content can use Column modifiers. A preview fills both slots with disclaimer
 * text to show the layout.
 */
package com.mivilio.android.ui.beacon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.designsystem.theme.onThoughtfulDarkMediumContrast
import com.mivilio.android.designsystem.theme.mivilioColors

/**
 * @param backgroundColor color of the sheet based on tracking state.
 * @param organisation organisation text
 * @param isTracking whether tracking is enabled or disabled
 * @param hideSheet hide sheet callback
 * @param middleView middle view
 * @param bottomView bottom view
 */
@Composable
fun BeaconBaseView(
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    organisation: String = "Example Organisation",
    isTracking: Boolean = false,
    hideSheet: () -> Unit,
    middleView: @Composable ColumnScope.() -> Unit,
    bottomView: @Composable ColumnScope.() -> Unit
) {
    // The Surface paints backgroundColor behind all three bands, so callers change the whole sheet
    // color through this one parameter.
    Surface(color = backgroundColor) {
        // The column takes 95% of the incoming max height. Its children share that space by weight
        // in the ratio 1.5 : 2 : 1, out of 4.5 in total. For example, 1000dp available gives
        // 950dp, split about 317dp for the header, 422dp for the middle and 211dp for the bottom.
        Column(
            Modifier
                .fillMaxHeight(0.95f)
                .fillMaxWidth()
        ) {
            // The header text is white only while tracking; otherwise it uses the inactive
            // container color from the theme. The weight is built here in this ColumnScope because
            // Header itself is not a ColumnScope extension.
            Header(
                modifier = Modifier.weight(1.5f),
                organisation = organisation,
                headingColor = if (isTracking) Color.White else MaterialTheme.mivilioColors.inactive.colorContainer,
                hideSheet = hideSheet
            )
            // The middle slot gets 4/9 of the height and 20dp horizontal padding only, so its
            // content reaches the top and bottom edges of its band.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .padding(horizontal = 20.dp)
            ) {
                middleView()
            }
            // The bottom slot gets 2/9 of the height. Its 20dp padding on every side comes out of
            // that share, which leaves less room for the content.
            Column(
                Modifier
                    .weight(1f)
                    .padding(20.dp)
            ) {
                bottomView()
            }
        }
    }
}

@Composable
fun Header(
    modifier: Modifier = Modifier,
    organisation: String,
    headingColor: Color,
    hideSheet: () -> Unit
) {
    // Modifier.then(modifier) adds the caller's modifier, including any parent weight, to this
    // column.
    Column(
        modifier = Modifier.then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo band and the text column split the header's height 1.2 : 1, so the logo band
        // takes about 55%.
        Box(
            modifier = Modifier
                .weight(1.2f)
                .background(onThoughtfulDarkMediumContrast)
        ) {
            // use [align] scope to ensure a particular composable is aligned within the Box
            MiviLioIconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp),
                icon = MiviLioIcons.close,
                contentDescription = "close",
                onClick = { hideSheet() }
            )
            // The logo is declared after the close button, so the Box draws it on top of the
            // button where they overlap.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.beacon_logo),
                contentDescription = null
            )
        }
        Column(
            Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Kotlin's uppercase() is locale-invariant, so the label is upper-cased the same way
            // in every device locale.
            AutoSizeText(
                text = stringResource(id = R.string.active_organisation).uppercase(),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                color = headingColor,
                modifier = Modifier.padding(top = 18.dp)
            )
            AutoSizeText(
                text = organisation,
                fontSize = 24.sp,
                color = headingColor
            )
        }
    }
}


/**
 * The preview uses a small 240x360dp frame to show how the weighted bands divide a short screen.
 */
@Preview(widthDp = 240, heightDp = 360)
@Composable
fun PreviewBeaconBaseView() {
    BeaconBaseView(
        backgroundColor = Color.White,
        organisation = "Example Organisation",
        isTracking = false,
        hideSheet = {},
        middleView = {
            Column {
                AutoSizeText(
                    text = stringResource(id = R.string.important_information),
                    fontSize = 24.sp
                )
                AutoSizeText(
                    text = stringResource(id = R.string.beacon_disclaimer_description),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(top = 12.dp)
                )
            }
        },
        bottomView = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // The disclaimer sits inside a verticalScroll column, so text longer than the
                // bottom band's share can be scrolled rather than clipped.
                Text(
                    text = stringResource(id = R.string.disclaimer),
                    fontFamily = FontFamily.Default,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    )
}
