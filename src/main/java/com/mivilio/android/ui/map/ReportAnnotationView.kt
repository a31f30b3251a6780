/*
 * Renders a map callout for one position report: a black rounded bubble that lists the event, fix
 * time, coordinates, altitude, course and speed, gateway with latency and any free text, above a
 * small downward pointer. ReportAnnotationView builds the bubble and pointer, and HeaderText draws
 * each bold section label followed by a rule and optional trailing content. Each value goes
 * through a formatting helper chosen by the matching SettingData field, so unit and format choices
 * come from settings rather than from this layout. Tapping the bubble calls onClose, and the
 * preview supplies a sample report with dummy settings.
 */
package com.mivilio.android.ui.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivilio.android.R
import com.mivilio.android.designsystem.icon.getTransportFromGateway
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.utils.common.convertTimeAsPerSetting
import com.mivilio.android.utils.common.formatCourseSpeed
import com.mivilio.android.utils.common.formatGateway
import com.mivilio.android.utils.common.formatHeightFromMeters
import com.mivilio.android.utils.common.formatLocation
import com.mivilio.android.utils.model.Dummy
import com.mivilio.android.utils.model.SettingData

/**
 * report.events must not be empty, because first() throws NoSuchElementException on an empty list.
 * Only the first event is shown.
 */
@Composable
fun ReportAnnotationView(
    report: ReportMinimal,
    settings: SettingData,
    onClose: () -> Unit
) {
    // Downward-pointing triangle drawn below the bubble
    val arrowShape = object : Shape {
        // Traces a downward triangle: from the bottom-centre tip, to just outside the top-left
        // corner, to the top-right edge, then closed. With a 12px box the points are (6,12),
        // (-0.5,-0.5) and (12,-0.5), so the top edge sits half a pixel above the box.
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
        ) = Outline.Generic(Path().apply {
            moveTo(size.width / 2, size.height)
            lineTo(-0.5f, -0.5f)
            lineTo(size.width, -0.5f)
            close()
        })
    }

    // Stacks the bubble over the pointer row. Because the pointer row fills the Column's width,
    // the pointer is centred under the bubble.
    Column {
        // shadow comes first and clips by default when elevation is above zero, so the black fill
        // takes the 5dp rounded shape. clickable follows padding, so the 5dp padding band is
        // outside the tap target.
        Box(
            modifier = Modifier
                .shadow(10.dp, RoundedCornerShape(5.dp))
                .background(Color.Black)
                .padding(5.dp)
                .clickable { onClose() }
        ) {
            Column {
                Row {
                    // Uppercasing runs before prefix removal, so a lowercase "evt_" prefix is also
                    // stripped. For example, "EVT_GPS_NO_FIX" becomes "GPS_NO_FIX".
                    Text(
                        report.events.first()
                            .uppercase()
                            .removePrefix("EVT_"),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 1.sp
                    )
                    // The weighted spacer takes all leftover width and pushes the close icon to
                    // the right edge.
                    Spacer(Modifier.weight(1f))
                    Image(
                        painterResource(R.drawable.close),
                        contentDescription = "Close button",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
                Spacer(Modifier.height(2.dp))
                // Passes the time as trailing content, so it sits on the header line after the
                // divider instead of on a row of its own.
                HeaderText(stringResource(R.string.time_of_fix)) {
                    Text(
                        convertTimeAsPerSetting(report.received, settings.time),
                        color = Color.White,
                        style = TextStyle(fontSize = 8.sp)
                    )
                }

                Spacer(Modifier.height(2.dp))
                HeaderText(stringResource(R.string.position))

                Spacer(Modifier.height(2.dp))
                // Latitude goes on the left and longitude on the right. Each gets its own pair of
                // hemisphere letters, with south or west given first.
                Row {
                    Text(
                        formatLocation(
                            report.latitude,
                            settings.location,
                            Pair("S", "N")
                        ),
                        color = Color.White,
                        fontSize = 8.sp,
                        lineHeight = 1.sp
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        formatLocation(
                            report.longitude,
                            settings.location,
                            Pair("W", "E")
                        ),
                        color = Color.White,
                        fontSize = 8.sp,
                        lineHeight = 1.sp
                    )
                }
                Row(Modifier) {
                    Text(
                        formatHeightFromMeters(report.altitude, settings.altitude),
                        color = Color.White,
                        fontSize = 8.sp,
                        lineHeight = 1.sp
                    )
                    Spacer(Modifier.weight(1f))
                    // course is converted to Double for the formatter. The preview's 256.1234 has
                    // already been truncated to 256 by toInt().
                    Text(
                        formatCourseSpeed(report.course.toDouble(), report.speed, settings.speed),
                        color = Color.White,
                        fontSize = 8.sp,
                        lineHeight = 1.sp
                    )
                }

                Spacer(Modifier.height(2.dp))
                HeaderText(stringResource(R.string.transport))

                Spacer(Modifier.height(2.dp))
                // IntrinsicSize.Min limits the row height to its tallest intrinsic child, the
                // text. The fillMaxHeight plus aspectRatio(1f) box then becomes a square icon as
                // tall as the text line.
                Row(Modifier.height(IntrinsicSize.Min)) {
                    // Latency is logged minus received, labelled in seconds. In the preview,
                    // 1728978072 minus 1728978070 gives "(2s " followed by the latency string and
                    // ")". If logged is earlier than received, the figure is negative.
                    Text(
                        text = formatGateway(report.gateway) + " (${report.logged - report.received}s " + stringResource(
                            R.string.latency
                        ) + ")",
                        color = Color.White,
                        fontSize = 8.sp,
                        letterSpacing = 0.3.sp,
                        lineHeight = 1.sp
                    )
                    Spacer(Modifier.weight(1f))
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                    ) {
                        // The icon resource comes from the same gateway string that is formatted
                        // in the text beside it.
                        Image(
                            painter = painterResource(id = getTransportFromGateway(report.gateway)),
                            contentDescription = "",
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(color = Color.White),
                        )
                    }
                }

                // The whole text section, including its header and spacing, is left out when text
                // is null or empty.
                if (!report.text.isNullOrEmpty()) {
                    Spacer(Modifier.height(2.dp))
                    HeaderText(stringResource(R.string.text))

                    Spacer(Modifier.height(2.dp))
                    Row {
                        Text(
                            text = report.text,
                            color = Color.White,
                            fontSize = 8.sp,
                            letterSpacing = 0.3.sp,
                            lineHeight = 1.sp
                        )
                    }
                }
            }

        }

        // The transparent row only positions the pointer, and Arrangement.Center places the 6dp
        // triangle at the middle of the bubble's width.
        Row(
            Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent),
            horizontalArrangement = Arrangement.Center
        ) {
            // The black background is drawn in arrowShape, so only the triangle is filled and the
            // rest of the 6dp square stays clear.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(
                        Color.Black,
                        arrowShape
                    )
            ) {}
        }
    }
}

/**
 * Draws the label, then a 0.5dp white divider weighted to fill the leftover width, then content.
 * With the default empty content, the divider runs to the row's end. With content, the divider
 * stops where the content begins, 4dp of spacing before it.
 */
@Composable
fun HeaderText(text: String, content: @Composable () -> Unit = {}) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text,
            color = Color.White,
            fontSize = 8.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 1.sp
        )
        HorizontalDivider(
            Modifier.weight(1f), thickness = 0.5.dp,
            color = Color.White
        )
        content()
    }
}

@Preview
@Composable
fun ReportAnnotationViewPreview() {
    // The sample speed of 12000000.0 and the altitude of 1234.0 metres show how the formatters
    // handle large values under the dummy settings' units.
    TpTheme {
        ReportAnnotationView(
            ReportMinimal(
                reportId = 0L,
                assetId = 0L,
                deviceId = 0L,
                received = 1728978070L,
                logged = 1728978072L,
                latitude = 60.1234567,
                longitude = -1.2345678,
                altitude = 1234.0,
                course = 256.1234.toInt(),
                speed = 12000000.0,
                gateway = "GW_IRIDIUM",
                events = listOf("EVT_GPS_NO_FIX")
            ),
            Dummy.dummySetting,
            onClose = {})
    }
}
