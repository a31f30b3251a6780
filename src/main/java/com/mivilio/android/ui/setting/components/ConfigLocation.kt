/*
 * Renders the location-format setting as an expandable item offering three coordinate formats from
 * MeasurementUnit. ConfigLocation unpacks the current choice and summary from one string, shows
 * the summary and passes the choice to LocationItem, which reports each pick to the parent through
 * collectTheConfig under the key "LOCATION".
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mivilio.android.R
import com.mivilio.android.utils.common.MeasurementUnit

@Composable
fun ConfigLocation(
    expanded: Boolean = false,
    collectTheConfig: (String, String) -> Unit,
    defaultValue: String,
    onExpandChange: () -> Unit
) {
    // defaultValue is "<selected value>~<summary>"
    val locationValues = defaultValue.split("~")
    // split always returns at least one element, so index 0 exists; an empty defaultValue gives
    // [""], which matches no option, and input without "~" gets an empty summary.
    SettingItem(
        title = stringResource(id = R.string.location),
        expanded = expanded,
        content = {
            LocationItem(collectTheConfig = collectTheConfig, selectedValue = locationValues[0] )
        },
        onExpandChange = onExpandChange,
        displayValue = locationValues.getOrElse(1) { "" }
    )
}

@Composable
fun LocationItem( collectTheConfig: (String, String) -> Unit,
                  selectedValue: String = "") {
    // remember has no key, so selectedValue is read only on first composition; later changes to it
    // are not picked up here.
    val selectedItemValue = remember {
        mutableStateOf(selectedValue)
    }
    Column {
        // Each option sets local state first so its check moves at once, then reports the same
        // MeasurementUnit label that selected compares against.
        ItemWithCheck(
            title = stringResource(id = R.string.location_decimal_minutes),
            selected = selectedItemValue.value == MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label,
            showDivider = true,
            setSelectValue = {
                selectedItemValue.value = MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label
                collectTheConfig("LOCATION", selectedItemValue.value)
            })
        ItemWithCheck(
            title = stringResource(id = R.string.location_degrees_min_sec),
            selected = selectedItemValue.value == MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label,
            showDivider = true,
            setSelectValue = {
                selectedItemValue.value =
                    MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label
                collectTheConfig("LOCATION", selectedItemValue.value)
            })
        ItemWithCheck(
            title = stringResource(id = R.string.location_signed_dec_degrees),
            selected = selectedItemValue.value == MeasurementUnit.SIGNED_DECIMAL_DEGREES.label,
            setSelectValue = {
                selectedItemValue.value = MeasurementUnit.SIGNED_DECIMAL_DEGREES.label
                collectTheConfig("LOCATION", selectedItemValue.value)
            })
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewConfigLocation() {
    fun test(key: String, value: String) {}
    // The empty defaultValue leaves every option unchecked and the summary blank.
    ConfigLocation(expanded = false, collectTheConfig = ::test, defaultValue = "", onExpandChange = {})
}
