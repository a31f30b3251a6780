/*
 * Renders one Report as a compact row with three parts: an event icon inside a circle, a
 * two-by-two text grid, and a gateway transport icon at the end. The grid shows time and either
 * altitude or event name on top, with position and course/speed below. A single color from
 * timeBasedColor, fed by report.received, the active and inactive theme colors, relativeTime and
 * tickFlow, drives the block background and the icon tints. The blockView flag switches between a
 * filled block with white content and a transparent row using theme surface colors. The preview
 * functions render the view in block, non-block, narrow, custom-color, non-standard-event,
 * absolute-time and timestamp variants.
 */
package com.mivilio.android.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.timeBasedColor
import com.mivilio.android.designsystem.icon.getEventImageKey
import com.mivilio.android.designsystem.icon.getTransportFromGateway
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.domain.model.Report
import com.mivilio.android.ui.asset.assetCalculateTime
import com.mivilio.android.ui.map.layers.conditionalModifier
import com.mivilio.android.utils.common.convertTimeAsPerSetting
import com.mivilio.android.utils.common.eventIconCanRotate
import com.mivilio.android.utils.common.formatCourseSpeed
import com.mivilio.android.utils.common.formatHeightFromMeters
import com.mivilio.android.utils.common.formatLatitudeLongitude
import com.mivilio.android.utils.common.isStandardEvent
import com.mivilio.android.utils.model.SettingData
import kotlinx.coroutines.flow.Flow

/**
 * Precondition: report.events must not be empty, because first() is called on it in several places
 * and throws on an empty list. Only the first event decides the icon, its rotation and the
 * altitude-or-name text. The settings object supplies the time, altitude, location and speed
 * formats.
 */
@Composable
fun ReportView(
    report: Report,
    settings: SettingData,
    blockView: Boolean = true,
    relativeTime: Boolean = true,
    tickFlow: Flow<Unit>? = null,
    iconColor: Color? = null,
) {
    // The resulting colorContainer is the shared accent for this row: it fills the background in
    // block mode and tints the icon or circle in both modes. update is tied to relativeTime, so
    // absolute-time rows pass false.
    val color_ = timeBasedColor(
        passedTimeMillis = report.received,
        defaultColor = MaterialTheme.mivilioColors.active,
        otherColor = MaterialTheme.mivilioColors.inactive,
        update = relativeTime,
        tickFlow = tickFlow,
    )
    val background = when {
        blockView -> color_.colorContainer
        else -> Color.Transparent
    }

    // Surface publishes this as LocalContentColor, so Text, AutoSizeText and the gateway icon's
    // tint inherit white in block mode and onSurface otherwise.
    val contentColor = when {
        blockView -> Color.White
        else -> MaterialTheme.colorScheme.onSurface
    }

    Surface(
        shape = RoundedCornerShape(2.dp),
        color = background,
        contentColor = contentColor,
    ) {
        // The row is fixed at 40dp tall, and that height includes the 6dp Spacer at the bottom.
        // The content therefore has about 34dp, and AutoSizeText shrinks text to fit it.
        Column(
            modifier = Modifier
                .height(40.dp)
                .padding(start = 0.dp, end = 0.dp)
                .fillMaxWidth(),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(start = 5.dp, end = 5.dp)
                    .fillMaxWidth(),
            ) {
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .aspectRatio(1f)
                            .background(
                                color = when {
                                    // Precedence is iconColor, then blockView, then the default.
                                    // In block mode the circle is white and the icon is tinted
                                    // with the accent, so the colors are inverted against the
                                    // accent background. In non-block mode the circle takes the
                                    // accent and the icon is tinted surface. A custom iconColor
                                    // replaces only the circle, never the icon tint.
                                    iconColor != null -> iconColor
                                    blockView -> Color.White
                                    else -> color_.colorContainer
                                },
                                shape = CircleShape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The drawable comes from the first event. When eventIconCanRotate allows
                        // it, the icon is rotated by report.course in degrees, and a null course
                        // falls back to 0, which means no rotation.
                        Image(
                            painterResource(id = getEventImageKey(report.events.first())),
                            contentDescription = "Image from drawable",
                            contentScale = ContentScale.Inside,
                            colorFilter = ColorFilter.tint(if (blockView) color_.colorContainer else MaterialTheme.colorScheme.surface),
                            modifier = Modifier
                                .size(24.dp)
                                // Only event types that support it are turned to the report's course.
                                .conditionalModifier(
                                    eventIconCanRotate(report.events.first()),
                                    Modifier.rotate(report.course?.toFloat() ?: 0f),
                                ),
                        )
                    }
                }
                // Weight 1 lets this text block take all width left between the fixed 30dp event
                // circle and the gateway icon.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Weights 1.5 and 1 split the row 60/40. For example, 200dp gives 120dp to
                        // the time column and 80dp to the altitude/event column before its 5dp end
                        // padding. The same split is repeated in the second row so the columns
                        // line up.
                        Column(modifier = Modifier.weight(1.5f, true)) {
                            Text(
                                text = when {
                                    // relativeTime picks assetCalculateTime for elapsed-style
                                    // text. Otherwise convertTimeAsPerSetting formats the
                                    // timestamp with the user's time setting.
                                    relativeTime -> assetCalculateTime(report.received)
                                    else -> convertTimeAsPerSetting(report.received, settings.time)
                                },
                                lineHeight = 1.sp,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f, true)
                                .padding(end = 5.dp),
                        ) {
                            // Altitude appears only when isStandardEvent accepts the first event
                            // and altitude is non-null. A standard event with no altitude falls
                            // through to the event name, like any other event.
                            if (isStandardEvent(report.events.first()) && report.altitude != null) {
                                AutoSizeText(
                                    text = formatHeightFromMeters(
                                        report.altitude,
                                        settings.altitude,
                                    ),
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            } else {
                                // The name is built by removing every "EVT_" and then turning
                                // underscores into spaces. For example, "EVT_PHOTO" becomes
                                // "PHOTO", and "EVT_A_B" becomes "A B".
                                AutoSizeText(
                                    text = report.events.first()
                                        .replace("EVT_", "")
                                        .replace("_", " "),
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }

                    Row(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.weight(1.5f, true)) {
                            // Both coordinates are required. If either one is null, the fixed text
                            // "unknown location" is shown instead. minTextSize keeps auto-sizing
                            // from going below 10sp on narrow rows.
                            AutoSizeText(
                                text = if (report.latitude != null && report.longitude != null) {
                                    formatLatitudeLongitude(
                                        report.latitude!!,
                                        report.longitude!!,
                                        settings.location,
                                        true,
                                    )
                                } else {
                                    "unknown location"
                                },
                                minTextSize = TextUnit(10f, TextUnitType.Sp),
                                letterSpacing = 0.1.toFloat().sp,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f, true)
                                .padding(end = 5.dp),
                        ) {
                            AutoSizeText(
                                text = if (report.course != null && report.speed != null) {
                                    formatCourseSpeed(
                                        report.course!!.toDouble(),
                                        report.speed!!,
                                        settings.speed,
                                    )
                                } else {
                                    ""
                                },
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
                // The transport icon chosen from report.gateway is tinted with the inherited
                // content color, so it follows blockView the same way the text does.
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Image(
                        painterResource(
                            id = getTransportFromGateway(report.gateway),
                        ),
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(LocalContentColor.current),
                    )
                }
            }

            // This gap at the bottom of the fixed 40dp column pushes the row content upward.
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * This preview shows the default block mode with relative time and no ticker, so the color is
 * taken once from the sample report.
 */
@TpPreview
@Composable
fun ReportPreview() {
    TpTheme {
        ReportView(
            report = previewReport(),
            settings = previewSettingData(),
            blockView = true,
            relativeTime = true,
            tickFlow = null,
        )
    }
}

@TpPreview
@Composable
fun ReportPreviewNarrow() {
    TpTheme {
        // A fixed 283dp width squeezes the columns to show how AutoSizeText shrinks the location
        // and speed text.
        FixedWidthPreview(width = 283.dp) {
            ReportView(
                report = previewReport(),
                settings = previewSettingData(),
                blockView = true,
                relativeTime = true,
                tickFlow = null,
            )
        }
    }
}

@TpPreview
@Composable
fun ReportPreviewNotBlock() {
    TpTheme {
        ReportView(
            report = previewReport(),
            settings = previewSettingData(),
            blockView = false,
            relativeTime = true,
            tickFlow = null,
        )
    }
}

@TpPreview
@Composable
fun ReportPreviewNotBlockCustomColor() {
    TpTheme {
        // A red iconColor in non-block mode replaces the accent-colored circle, while the icon
        // tint stays surface.
        ReportView(
            report = previewReport(),
            settings = previewSettingData(),
            blockView = false,
            relativeTime = true,
            tickFlow = null,
            iconColor = Color.Red,
        )
    }
}

@TpPreview
@Composable
fun ReportPreviewBlockCustomColor() {
    TpTheme {
        // In block mode the red iconColor replaces the white circle, while the icon tint stays the
        // accent.
        ReportView(
            report = previewReport(),
            settings = previewSettingData(),
            blockView = true,
            relativeTime = true,
            tickFlow = null,
            iconColor = Color.Red,
        )
    }
}

@TpPreview
@Composable
fun ReportPreviewNonBlockNonStandard() {
    TpTheme {
        // This preview uses "EVT_PHOTO" as the first event. When isStandardEvent rejects it, the
        // cell shows "PHOTO" instead of altitude.
        ReportView(
            report = previewReport(events = listOf("EVT_PHOTO")),
            settings = previewSettingData(),
            blockView = false,
            relativeTime = true,
            tickFlow = null,
        )
    }
}

@TpPreview
@Composable
fun ReportPreviewNonBlockNonRelativeTime() {
    TpTheme {
        // With relativeTime false, the time comes from convertTimeAsPerSetting and timeBasedColor
        // is called with update false.
        ReportView(
            report = previewReport(),
            settings = previewSettingData(),
            blockView = false,
            relativeTime = false,
            tickFlow = null,
        )
    }
}

@TpPreview
@Composable
fun OldReportPreview() {
    TpTheme {
        // This preview uses a fixed past ISO-style received time and a live ticker, so the
        // relative text and color can update while the preview runs.
        ReportView(
            report = previewReport(received = "2024-05-06T18:59:52.965"),
            settings = previewSettingData(),
            blockView = true,
            relativeTime = true,
            tickFlow = ticker(TICK_DELAY_MS),
        )
    }
}

@TpPreview
@Composable
fun InvalidReportPreview() {
    TpTheme {
        // This preview passes a received string written in a non-ISO, human-readable form to show
        // how the time text and color render for it.
        ReportView(
            report = previewReport(received = "January 17, 2024 5:51 AM"),
            settings = previewSettingData(),
            blockView = true,
            relativeTime = true,
            tickFlow = ticker(TICK_DELAY_MS),
        )
    }
}
