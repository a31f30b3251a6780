/*
 * Renders the map setting as a collapsible item. ConfigMap splits its stored value into a selected
 * label and display text and hands them to SettingItem. MapOptions shows three image choices in a
 * horizontally scrolling row, and each tap reports ("MAP", label) through collectTheConfig.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.utils.common.MapViewUnit
import com.mivilio.android.utils.common.defaultSettings

@Composable
fun ConfigMap(expanded: Boolean = false, collectTheConfig: (String, String) -> Unit, defaultValue: String, onExpandChange: () -> Unit) {
    // defaultValue must hold at least one "~": "a~b" gives "a" as the label that marks the
    // selected option and "b" as the display text, while a value without "~" yields one element
    // and preffMap[1] throws.
    val preffMap = defaultValue.split("~")
    SettingItem(stringResource(R.string.map),
        expanded = expanded,
        content = { MapOptions(collectTheConfig, preffMap[0]) },
        onExpandChange = onExpandChange, displayValue = preffMap[1])
}

@Preview(showBackground = true)
@Composable
fun ConfigMapPreview() {
    val context = LocalContext.current
    // The previews need defaultSettings to contain a "MAP" entry, since the !! below throws
    // otherwise.
    val settings = defaultSettings(context)
    TpTheme {
        ConfigMap(collectTheConfig = { _: String, _: String -> },
            defaultValue = settings["MAP"]!!,
            onExpandChange = { })
    }
}

@Preview(showBackground = true)
@Composable
fun ConfigMapPreviewOpen() {
    val context = LocalContext.current
    val settings = defaultSettings(context)
    TpTheme {
        // Same as the preview above but expanded, so MapOptions is composed as content.
        ConfigMap(expanded = true, collectTheConfig = { _: String, _: String -> },
            defaultValue = settings["MAP"]!!,
            onExpandChange = { })
    }
}

@Composable
fun MapOptions(collectTheConfig: (String, String) -> Unit, selectedValue: String = "") {
    val scrollState = rememberScrollState()
    // remember has no key, so selectedValue seeds the highlight only on first composition and a
    // later change to it does not reset the selection.
    var selectedImage by remember { mutableStateOf(selectedValue) }

    Row(
        modifier = Modifier.horizontalScroll(scrollState)
    ) {
        RoundedImageWithText(text = stringResource(R.string.standard),
            selected = (selectedImage == MapViewUnit.STANDARD.label),
            image = R.drawable.map_standard) {
            // Local state is set before the callback so the highlight moves at once, even if the
            // caller does not recompose with a new defaultValue.
            selectedImage = MapViewUnit.STANDARD.label
            collectTheConfig("MAP", MapViewUnit.STANDARD.label)
        }

        RoundedImageWithText(text = stringResource(R.string.hybrid),
            selected = (selectedImage == MapViewUnit.HYBRID.label),
            image = R.drawable.map_hybrid) {
            selectedImage = MapViewUnit.HYBRID.label
            collectTheConfig("MAP", MapViewUnit.HYBRID.label)
        }

        RoundedImageWithText(text = stringResource(R.string.satellite),
            selected = (selectedImage == MapViewUnit.SATELLITE.label),
            image = R.drawable.map_satellite) {
            selectedImage = MapViewUnit.SATELLITE.label
            collectTheConfig("MAP", MapViewUnit.SATELLITE.label)
        }
    }
}
