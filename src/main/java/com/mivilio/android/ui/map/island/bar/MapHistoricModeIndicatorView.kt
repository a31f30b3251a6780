/*
 * Shows a bar with a calendar icon, the selected date formatted by dateFormatForHistorical, and a
 * close button, but only when that date is not today. Closing passes today's date back through
 * onClose. The caller owns selectedDate, so the bar disappears only once the caller stores that
 * date and recomposes.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.utils.common.dateFormatForHistorical
import java.time.LocalDate

/**
 * isEqual compares calendar dates only, so both past and future dates show the bar.
 * LocalDate.now() is read again on each recomposition in the system default time zone, so the
 * comparison follows the device clock.
 */
@Composable
fun MapHistoricModeIndicatorView(
    selectedDate: LocalDate,
    onClose: (date: LocalDate) -> Unit
) {
    // The outer date check is what hides this bar, so MapBarBase is always given show = true
    // here.
    if (!selectedDate.isEqual(LocalDate.now())) {
        // The weight(1f) on the Text gives the formatted date all the space that the icon and the
        // close button do not take, and TextAlign.Center centres the date inside that space.
        MapBarBase(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp),
                show = true,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.calendar_day),
                    tint = androidx.compose.material3.MaterialTheme.mivilioColors.inactive.colorContainer,
                    contentDescription = "Calendar"
                )
                Text(
                    textAlign = TextAlign.Center,
                    text = dateFormatForHistorical(selectedDate),
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp).weight(1f)
                )

                MiviLioIconButton(
                    icon = R.drawable.close,
                    contentDescription = "Clickable Icon to close historic date indicator and enter live mode",
                    onClick = { onClose(LocalDate.now()) }
                )
            }
        )
    }
}

/**
 * With today's date the isEqual check fails, so this preview composes nothing at all.
 */
@Preview
@Composable
fun MapHistoricModeIndicatorViewPreview() {
    TpTheme {
        MapHistoricModeIndicatorView(selectedDate = LocalDate.now(), onClose = {})
    }
}
