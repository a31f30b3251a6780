/*
 * Shows a Material chip with a calendar icon and either the given date or "Today" when the date is
 * null. The chip is filled with the theme's thoughtful color when selected and outlined in that
 * color otherwise. Tapping the chip calls onClick, and only while selected a trailing close icon
 * calls onCancel instead. Two previews render the unselected state with no date and the selected
 * state with the current date.
 */
package com.mivilio.android.ui.map.island

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.ui.theme.thoughtful
import java.util.Date

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DatePickerChip(
    selected: Boolean,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    date: Date?,
) {
    val localContext = LocalContext.current
    // The format follows the device's locale and date settings and is fetched again on every
    // recomposition.
    val dateFormat = android.text.format.DateFormat.getDateFormat(localContext)
    // Keyed on onClick, so the wrapper passed to Chip stays the same instance until a different
    // onClick arrives.
    val clickLambda = remember(onClick) {
        {
            onClick()
        }
    }
    // Selected swaps the roles: the themed color becomes the background instead of the content
    // color.
    val colors = when (selected) {
        true -> ChipDefaults.chipColors(
            backgroundColor = MaterialTheme.colors.thoughtful, contentColor = Color.Unspecified
        )
        false -> ChipDefaults.chipColors(
            backgroundColor = Color.Unspecified, contentColor = MaterialTheme.colors.thoughtful
        )
    }
    // The border is dropped when selected because the filled background already marks the chip,
    // and the close icon has its own clickable, so tapping it calls onCancel rather than the
    // chip's onClick.
    Chip(
        onClick = clickLambda, border = when (selected) {
            true -> null
            false -> BorderStroke(1.dp, MaterialTheme.colors.thoughtful)
        }, colors = colors, content = {
            Icon(Icons.Default.DateRange,
                "Date picker icon",
                modifier = Modifier.offset(x = (-4).dp))
            Text(text = date?.let { dateFormat.format(date) } ?: "Today")
            if (selected) Icon(imageVector = Icons.Default.Close,
                contentDescription = "Go back to today",
                modifier = Modifier.clickable(onClick = { onCancel() }))
        })
}

@Preview
@Composable
fun DatePickerChipPreview() {
    // Null date makes the label read "Today".
    DatePickerChip(selected = false, onClick = {}, onCancel = {}, date = null)
}

@Preview
@Composable
fun DatePickerChipPreviewSelected() {
    DatePickerChip(selected = true, onClick = {}, onCancel = {}, date = Date())
}
