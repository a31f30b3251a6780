/*
 * Builds the settings entry for choosing how trails are shown: a collapsible SettingItem whose
 * body is a horizontally scrolling row of four image buttons. ConfigTrails splits its encoded
 * default into the current selection and the header's icon and text, then passes the selection
 * down to Trails. Trails keeps the chosen label in local state, highlights the matching button,
 * and reports each tap to the caller as the key "TRAILS" with a TrailOptions label.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.utils.common.TrailOptions
import com.mivilio.android.utils.common.defaultSettings

/**
 * The caller owns the expanded flag and is told to flip it through onExpandChange. With
 * showIconInstead set, the header shows list[1] as an icon, next to the text from list[2].
 */
@Composable
internal fun ConfigTrails(
    expanded: Boolean = false,
    collectTheConfig: (String, String) -> Unit,
    defaultValue: String,
    onExpandChange: () -> Unit
) {
    // defaultValue is "~"-separated: selected value, drawable id, string id (shown as icon and text)
    val list =
        defaultValue.split("~")
    // Every defaultValue needs at least three "~" parts, because indices 0 to 2 are read unguarded
    // and fewer parts throw IndexOutOfBoundsException. For example, "a~1~2" gives selection "a",
    // drawable 1 and string 2.
    SettingItem(
        stringResource(id = R.string.trails),
        expanded = expanded,
        content =
        {
            Trails(
                collectTheConfig,
                list[0],
                list[2]
            )
        },
        onExpandChange = onExpandChange,
        displayValue = list[1],
        showIconInstead = true,
        extraText = list[2]
    )
}

@Preview
@Composable
fun PreviewConfigTrails() {
   val context = LocalContext.current
    // The preview needs defaultSettings to hold a "TRAILS" entry with at least three "~" parts; a
    // missing entry makes the !! below throw NullPointerException.
    val defaultConfig = defaultSettings(context)
    TpTheme {
        ConfigTrails(expanded = true, collectTheConfig = {_,_ ->}, defaultValue = defaultConfig.get("TRAILS")!!, onExpandChange = {})
    }
}

@Composable
fun Trails(
    collectTheConfig: (String, String) -> Unit,
    selectedValue: String = "",
    description: String = ""
)
{
    // rememberScrollState keeps the scroll position across recompositions, so the row does not
    // jump back to the start when the selection changes.
    val scrollState = rememberScrollState()
    // The remember has no key, so selectedValue is read only on first composition; later changes
    // to the argument are ignored, and the highlight then follows taps alone.
    val selectedImage = remember {
        mutableStateOf(selectedValue)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Each button is selected when its label equals the state. If selectedValue
                // matches none of the four labels, nothing is highlighted until a tap. The
                // callback sets the state before reporting it, so the highlight and the value sent
                // to the caller stay the same.
                RoundedImageSmall(
                    selected = selectedImage.value == TrailOptions.TRAIL_NONE_ASSETS_ONLY.label,
                    image = R.drawable.trails_off_assets_all,
                    callback = {
                        selectedImage.value = TrailOptions.TRAIL_NONE_ASSETS_ONLY.label
                        collectTheConfig("TRAILS",  selectedImage.value)
                    }
                )
                // For example, tapping this button sends ("TRAILS", TRAILS_ALL_ASSETS_ALL.label)
                // and highlights only this button.
                RoundedImageSmall(
                    selected = selectedImage.value == TrailOptions.TRAILS_ALL_ASSETS_ALL.label,
                    image = R.drawable.trails_on_assets_on,
                    callback = {
                        selectedImage.value = TrailOptions.TRAILS_ALL_ASSETS_ALL.label
                        collectTheConfig("TRAILS",  selectedImage.value)
                    }
                )
                RoundedImageSmall(
                    selected = selectedImage.value == TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label,
                    image = R.drawable.trails_selected_assets_all,
                    callback = {
                        selectedImage.value = TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label
                        collectTheConfig("TRAILS",  selectedImage.value)
                    }
                )
                // This is the last option; a new option needs its own button here, following the
                // same compare, set and report pattern.
                RoundedImageSmall(
                    selected = selectedImage.value == TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label,
                    image = R.drawable.trails_selected_assets_selected,
                    callback = {
                        selectedImage.value = TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label
                        collectTheConfig("TRAILS",  selectedImage.value)
                    }
                )

            }

    }

}
