/*
 * Shows a collapsible month-paged calendar for picking a report day. ReportDatePicker reads the
 * selected date and the list of days with activity from ReportDatePickerViewModel and passes them
 * to RenderCalendar. RenderCalendar draws the grid, marks the selected day and today, and draws a
 * coloured bar under days that have activity. Tapping an allowed day sends the date to
 * onDateChange and closes the picker through setDatePickerSelected(false). Each time the first
 * visible month or the asset's id changes, an effect inside the content slot asks the view model
 * for that month's active days, and the result returns as summaries.
 */
package com.mivilio.android.ui.map.island.calendar

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.yearMonth
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.utils.model.Dummy
import com.mivilio.android.ui.map.layers.conditionalModifier
import com.mivilio.android.ui.map.layers.toColourInt
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Composes nothing while show is false. When shown, pages month by month around observedDate, and
 * only days in the shown month that are not after today can be tapped. The content slot is
 * composed under the calendar and receives its CalendarState, so the caller can react to paging.
 */
@Composable
private fun RenderCalendar(
    show: Boolean,
    observedDate: LocalDate,
    onDateChange: (LocalDate) -> Unit,
    setDatePickerSelected: (Boolean) -> Unit,
    summaries: List<LocalDate>,
    asset: Asset?,
    content: @Composable (state: CalendarState) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // Read again on every recomposition and used to disable future days and to ring today; it does
    // not update by itself while the screen stays idle past midnight.
    val today = LocalDate.now()
    val month = observedDate.yearMonth
    // The calendar reaches 85 months back and never past the initially observed month
    val startMonth = remember { month.minusMonths(85) }
    // Neither bound has remember keys, so both stay fixed to the month of the first composition
    // even if observedDate later moves. The range covers 86 months, the starting month included.
    val endMonth = remember { month }
    val firstDayOfWeek = remember { firstDayOfWeekFromLocale() }

    // Opens on the observed month, which is also endMonth, so the first page shown is the latest
    // one the user can reach.
    val state = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = month,
        firstDayOfWeek = firstDayOfWeek
    )

    // A critically damped spring (ratio 1, stiffness 400) animates the height change when show
    // toggles, with no overshoot.
    Column(modifier = Modifier.animateContentSize(spring(1f, 400f))) {
        // While hidden, content(state) is not composed either, so the month-fetching effect in
        // ReportDatePicker does not run until the calendar is shown.
        if (show) {
            // The enabled check means padding days from nearby months and any day after today
            // ignore taps. For example, with today the 10th, the 11th of the current month is
            // disabled.
            HorizontalCalendar(
                state = state,
                dayContent = { calendarDay ->
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .clip(CircleShape)
                            .clickable(
                                enabled = calendarDay.position == DayPosition.MonthDate && calendarDay
                                    .date
                                    .compareTo(today) <= 0,
                                onClick = {
                                    onDateChange.invoke(calendarDay.date)
                                    setDatePickerSelected(false)
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {

                        // The highlight comes from observedDate and not from the tap, so it moves
                        // only once the caller's state passes in a new date.
                        val isSelected = observedDate == calendarDay.date
                        Column(
                            modifier = Modifier.fillMaxSize()
                                .padding(5.dp)
                                .conditionalModifier(
                                    isSelected,
                                    Modifier.background(
                                        color = MaterialTheme.colorScheme.primary,
                                        shape = CircleShape,
                                    )
                                )
                                .conditionalModifier(
                                    today == calendarDay.date,
                                    Modifier.border(
                                        BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                                        CircleShape
                                    ),
                                ),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = calendarDay.date.dayOfMonth.toString(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium,
                                color = when {
                                    isSelected -> MaterialTheme.colorScheme.onPrimary // Color for selected day
                                    today == calendarDay.date -> MaterialTheme.colorScheme.primary // Color for today (if different)
                                    // Same condition as the clickable check above, so tappable
                                    // days are the ones drawn in dark grey.
                                    calendarDay.position == DayPosition.MonthDate && calendarDay
                                        .date
                                        .compareTo(today) <= 0 -> Color.DarkGray // Color for valid dates
                                    else -> Color.LightGray.copy(alpha = 0.5f) // Color for invalid dates
                                },
                            )
                            // Marker in the asset's trail colour for days with active data
                            if (summaries.contains(calendarDay.date) && asset != null) {
                                // Drawn only when the date is in summaries and an asset is
                                // present, so nothing appears while summaries are still empty.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // A zero-size box that lets its content overflow lets the 16
                                    // dp bar draw centred under the number without taking layout
                                    // space, so the number stays vertically centred in the circle.
                                    Box(modifier = Modifier.size(0.dp).wrapContentSize(unbounded = true)) {
                                        Divider(
                                            modifier = Modifier.width(16.dp),
                                            thickness = 2.dp,
                                            color = when {
                                                // On the selected day the bar uses onPrimary so it
                                                // stays visible against the primary fill, as the day
                                                // number does.
                                                isSelected -> MaterialTheme.colorScheme.onPrimary
                                                else -> Color(asset.trailColour.toColourInt())
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                monthHeader = { month ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Steps back one month from the first visible month with scrollToMonth,
                        // which jumps without an animation; it runs in the remembered scope
                        // because scrolling suspends.
                        IconButton(
                            onClick = {
                                scope.launch {
                                    state.scrollToMonth(
                                        state.firstVisibleMonth.yearMonth.minusMonths(1)
                                    )
                                }
                            },
                        ) {
                            Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null)
                        }
                        // Uses the month passed to this header and the device's default locale, so
                        // names follow the system language and not the app's.
                        Text(
                            text = "${month.yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.yearMonth.year}",
                            fontWeight = FontWeight.Bold,
                        )
                        // Mirrors the back arrow, stepping forward one month from the first
                        // visible month.
                        IconButton(
                            onClick = {
                                scope.launch {
                                    state.scrollToMonth(
                                        state.firstVisibleMonth.yearMonth.plusMonths(1)
                                    )
                                }
                            },
                        ) {
                            Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
                        }
                    }
                    val daysOfWeek = month.weekDays.first().map { it.date.dayOfWeek }
                    Row {
                        // Labels come from the first week's dates, so their order follows
                        // firstDayOfWeek from the locale and lines up with the grid columns.
                        for (dayOfWeek in daysOfWeek) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault()),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                },
            )
            // Composed after the calendar inside the shown branch, giving the caller the same
            // state object that the arrows and swipes change.
            content(state)

        }
    }
}

/**
 * Connects the view model's flows to RenderCalendar and loads active days for whichever month is
 * visible. Date taps are not written to the view model here; they go only to onDateChange, so the
 * highlight changes only if the caller updates the view model's selectedDate.
 */
@Composable
fun ReportDatePicker(
    setDatePickerSelected: (Boolean) -> Unit,
    onDateChange: (LocalDate) -> Unit,
    showCalendar: Boolean = false,
    asset: Asset?,
    viewModel: ReportDatePickerViewModel =
        hiltViewModel<ReportDatePickerViewModel>(),
) {
    // Lifecycle-aware collection stops while the owner is below STARTED. These State values drive
    // the highlight and the markers.
    val selectedDate = viewModel.selectedDate.collectAsStateWithLifecycle()
    val summaries = viewModel.activeDateState.collectAsStateWithLifecycle()

    RenderCalendar(
        show = showCalendar,
        observedDate = selectedDate.value,
        onDateChange = onDateChange,
        setDatePickerSelected = setDatePickerSelected,
        summaries = summaries.value,
        asset = asset,
        content = { state ->
            LaunchedEffect(state.firstVisibleMonth, asset?.assetId) {
                // The effect restarts when the first visible month or the asset's id changes,
                // cancelling any fetch still running. Without an asset or a device id it makes no
                // request, so markers never appear.
                if (asset != null && asset.deviceId != null) {
                    // The request is anchored to the first day of the visible month, whatever day
                    // is selected.
                    val date = state.firstVisibleMonth
                        .yearMonth
                        .atStartOfMonth()

                    Timber.d("fetching data for month starting $date")
                    // Results do not come back from this call. They reach the calendar later
                    // through activeDateState and the summaries collected above.
                    viewModel.getCurrentActiveDates(
                        assetId = asset.assetId,
                        deviceId = asset.deviceId,
                        date = date
                    )
                }
            }
        }
    )

}

/**
 * The device id is set to null, so the effect never fetches and the preview shows the plain
 * calendar without markers.
 */
@Preview
@Composable
fun ReportDatePickerPreview() {
    TpTheme {
        ReportDatePicker(
            setDatePickerSelected = {},
            onDateChange = {},
            showCalendar = true,
            asset = Dummy.dummyAsset.copy(deviceId = null, trailColour = "FFFF0000"),

        )
    }
}

@Preview
@Composable
fun ReportDatePickerPreviewHidden() {
    // Passing showCalendar as false leaves the column empty, which shows the collapsed state.
    TpTheme {
        ReportDatePicker(
            setDatePickerSelected = {},
            onDateChange = {},
            showCalendar = false,
            asset = Dummy.dummyAsset.copy(deviceId = null),
        )
    }
}

/**
 * Renders the open calendar on a wide, short automotive screen to check the layout at that aspect
 * ratio.
 */
@Preview(device = Devices.AUTOMOTIVE_1024p, widthDp = 720, heightDp = 360)
@Composable
fun ReportDatePickerPreviewWide() {
    TpTheme {
        ReportDatePicker(
            setDatePickerSelected = {},
            onDateChange = {},
            showCalendar = true,
            asset = Dummy.dummyAsset.copy(deviceId = null, trailColour = "FFFF0000"),
        )
    }
}
