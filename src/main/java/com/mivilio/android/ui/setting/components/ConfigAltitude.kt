/*
 * Builds the altitude setting: a settings row that can expand to show a single-choice list of five
 * distance units. ConfigAltitude splits its input string, passes the unit part to AltitudeItem as
 * the starting selection and shows the rest as the row's summary. Tapping an option checks that
 * option and reports the key "ALTITUDE" with the unit's label through the caller's
 * collectTheConfig callback.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mivilio.android.R
import com.mivilio.android.utils.common.MeasurementUnit

@Composable
fun AltitudeItem(collectTheConfig: (String, String) -> Unit, selectedValue: String = "") {
    // remember has no keys, so selectedValue is read only on the first composition, and a later
    // value from the parent does not move the check while this stays composed.
    var selectedItem by remember { mutableStateOf(selectedValue) }
    Column {
        // A row is checked by comparing label strings, so a selectedValue matching no label (such
        // as "") leaves every row unchecked.
        ItemWithCheck(
            title = stringResource(id = R.string.altitude_feet),
            selected = selectedItem == MeasurementUnit.FEET.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.FEET.label
                collectTheConfig("ALTITUDE", MeasurementUnit.FEET.label)
            },
        )

        ItemWithCheck(
            title = stringResource(id = R.string.altitude_meters),
            selected = selectedItem == MeasurementUnit.METERS.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.METERS.label
                collectTheConfig("ALTITUDE", MeasurementUnit.METERS.label)
            },
        )

        ItemWithCheck(
            title = stringResource(id = R.string.altitude_km),
            selected = selectedItem == MeasurementUnit.KILOMETERS.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.KILOMETERS.label
                collectTheConfig("ALTITUDE", MeasurementUnit.KILOMETERS.label)
            },
        )

        ItemWithCheck(
            title = stringResource(id = R.string.altitude_miles),
            selected = selectedItem == MeasurementUnit.MILES.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.MILES.label
                collectTheConfig("ALTITUDE", MeasurementUnit.MILES.label)
            },
        )

        // Unlike the four rows above, this last row passes no showDivider and gets ItemWithCheck's
        // default.
        ItemWithCheck(
            title = stringResource(id = R.string.altitude_n_miles),
            selected = selectedItem == MeasurementUnit.NAUTICAL_MILES.label,
            setSelectValue = {
                selectedItem = MeasurementUnit.NAUTICAL_MILES.label
                collectTheConfig("ALTITUDE", MeasurementUnit.NAUTICAL_MILES.label)
            },
        )
    }
}

/**
 * expanded and onExpandChange go straight to SettingItem, so the caller owns the expanded state.
 */
@Composable
fun ConfigAltitude(expanded: Boolean = false, collectTheConfig: (String, String) -> Unit, defaultValue: String, onExpandChange: () -> Unit) {
    // defaultValue holds the selected unit and the summary text, separated by '~'
    val defaultList = defaultValue.split("~")
    // Without a '~' the summary is empty. For example, "a~b" checks unit "a" and shows summary "b", and any
    // text after a second '~' is dropped.
    SettingItem(
        title = stringResource(id = R.string.altitude),
        expanded = expanded,
        content = { AltitudeItem(collectTheConfig, defaultList[0]) },
        onExpandChange = onExpandChange,
        displayValue = defaultList.getOrElse(1) { "" },
    )
}

@Preview
@Composable
fun PreviewConfigAltitude() {
    // This no-op function only fills the callback parameter.
    fun test(key: String, value: String) {}
    // With an empty defaultValue, split gives [""], so no unit is checked and the summary is
    // empty.
    ConfigAltitude(expanded = false, collectTheConfig = ::test, defaultValue = "", onExpandChange = {})
}
