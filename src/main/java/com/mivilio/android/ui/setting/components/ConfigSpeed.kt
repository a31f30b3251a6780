/*
 * Renders the speed-unit setting as an expandable item. ConfigSpeed splits a "~"-separated
 * defaultValue, shows its second part as the summary and passes its first part to SpeedItem as the
 * starting selection. SpeedItem keeps the selection in local Compose state and draws one checkable
 * row per unit. Tapping a row updates that state and reports ("SPEED", unit label) through
 * collectTheConfig.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.utils.common.MeasurementUnit

@Composable
fun ConfigSpeed(
    expanded: Boolean = false,
    collectTheConfig: (String, String) -> Unit,
    defaultValue: String,
    onExpandChange: () -> Unit,
) {
    // "~"-separated: the first part is the selected unit, the second is shown as the subtitle
    val speedValues = defaultValue.split("~")

    // defaultValue must contain at least one "~", or speedValues[1] throws. For "knots~b~knots",
    // the selected unit is "knots", the summary is "b", and the third part is ignored.
    SettingItem(
        title = stringResource(id = R.string.speed),
        displayValue = speedValues[1],
        content = {
            SpeedItem(collectTheConfig, speedValues[0])
        },
        expanded = expanded,
        onExpandChange = onExpandChange
    )
}

@Preview
@Composable
fun PreviewConfigSpeed() {
    TpTheme {
        // With "a~b~c", the collapsed row shows "b".
        ConfigSpeed(defaultValue = "a~b~c", onExpandChange = {}, collectTheConfig = { _, _ -> })
    }
}

@Preview
@Composable
fun PreviewConfigSpeedExpanded() {
    TpTheme {
        ConfigSpeed(expanded = true, defaultValue = "knots~b~knots", onExpandChange = {}, collectTheConfig = { _, _ -> })
    }
}

@Composable
fun SpeedItem(
    collectTheConfig: (String, String) -> Unit,
    selectedValue: String = ""
) {
    // remember has no key, so selectedValue seeds the state only on first composition. A later
    // defaultValue from the caller does not move the check mark unless this composable leaves and
    // re-enters the composition.
    var selectedItem by remember {
        mutableStateOf(selectedValue)
    }
    Column(modifier = Modifier.padding()) {
        // Each row is checked only when selectedItem equals its unit's label. Each tap replaces
        // selectedItem, so at most one row is checked at a time. If selectedValue matches no
        // label, no row is checked.
        ItemWithCheck(
            title = stringResource(id = R.string.speed_knots),
            selected = selectedItem == MeasurementUnit.KNOTS.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.KNOTS.label
                collectTheConfig("SPEED", MeasurementUnit.KNOTS.label)
            },
        )
        ItemWithCheck(
            title = stringResource(id = R.string.speed_kilo),
            selected = selectedItem == MeasurementUnit.KPH.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.KPH.label
                collectTheConfig("SPEED", MeasurementUnit.KPH.label)
            },
        )
        ItemWithCheck(
            title = stringResource(id = R.string.speed_miles_hours),
            selected = selectedItem == MeasurementUnit.MPH.label,
            showDivider = true,
            setSelectValue = {
                selectedItem = MeasurementUnit.MPH.label
                collectTheConfig("SPEED", MeasurementUnit.MPH.label)
            },
        )
        ItemWithCheck(
            title = stringResource(id = R.string.speed_meters_sec),
            selected = selectedItem == MeasurementUnit.MPS.label,
            setSelectValue = {
                selectedItem = MeasurementUnit.MPS.label
                collectTheConfig("SPEED", MeasurementUnit.MPS.label)
            },
        )
    }
}
