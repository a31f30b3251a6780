/*
 * Renders a collapsible settings row for choosing between UTC and local time. ConfigTime splits
 * its "~"-separated defaultValue, sends the first part to TimeItem as the current choice and shows
 * the second as the row's subtitle. TimeItem keeps the choice in remembered local state and
 * reports each tap through collectTheConfig under the key "TIME". The caller owns expansion
 * through expanded and onExpandChange.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mivilio.android.R
import com.mivilio.android.utils.common.MeasurementUnit

@Composable
fun ConfigTime(
    expanded: Boolean = false,
    collectTheConfig: (String, String) -> Unit,
    defaultValue: String,
    onExpandChange: () -> Unit
) {
    // defaultValue holds the selected time value and the subtitle, separated by "~"
    val values = defaultValue.split("~")
    // split always yields at least one element, so values[0] is safe; with no "~" (e.g. "")
    // getOrElse gives an empty subtitle and nothing is checked.
    SettingItem(
        title = stringResource(R.string.timezone),
        expanded = expanded,
        onExpandChange = onExpandChange,
        displayValue = values.getOrElse(1) { "" },
        content = {
            TimeItem(
                collectTheConfig = collectTheConfig,
                selectedValue = values[0]
            )
        }
    )
}

@Preview
@Composable
fun PreviewConfigTime() {
    // A local no-op function lets the preview pass a function reference as the callback.
    fun test(key: String, value: String) {}
    ConfigTime(
        expanded = false,
        defaultValue = "",
        collectTheConfig = ::test,
        onExpandChange = {}
    )
}

@Composable
fun TimeItem(collectTheConfig: (String, String) -> Unit, selectedValue: String = "") {
    // remember has no key, so selectedValue only seeds the state; later changes to it are ignored
    // while this composable stays in composition.
    var selectedItem by remember { mutableStateOf(selectedValue) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val utc = stringResource(R.string.time_utc)
        // Checked state compares enum labels, not the localized titles, so it works in any
        // language.
        ItemWithCheck(
            title = utc,
            selected = selectedItem == MeasurementUnit.UTC.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.UTC.label
                collectTheConfig("TIME", MeasurementUnit.UTC.label)
            }
        )
        val local = stringResource(R.string.time_local)
        // The last row omits showDivider.
        ItemWithCheck(
            title = local,
            selected = selectedItem == MeasurementUnit.LOCAL.label,
            setSelectValue = {
                selectedItem = MeasurementUnit.LOCAL.label
                collectTheConfig("TIME", MeasurementUnit.LOCAL.label)
            }
        )
    }
}
