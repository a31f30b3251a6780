/*
 * Draws one collapsible settings row: a header with the title, a trailing value, a divider and an
 * arrow button, and below it a body that is shown only while expanded. SettingItem only wraps
 * CardContent in a Box and a surface-coloured Surface, and CardContent builds the whole layout. No
 * expansion state is kept here. The caller passes `expanded` and must flip it in `onExpandChange`,
 * which both the header click and the arrow button call. The previews cover the closed, open and
 * icon-mode variants, using SettingSelectionList as sample body content.
 */
package com.mivilio.android.ui.setting.components

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.theme.TpTheme

/**
 * Collapsed state: only the header with "Km/h" as its trailing text is drawn, and the body column
 * stays empty.
 */
@Preview
@Composable
internal fun PreviewSettingItemClosed() {
    TpTheme {
        SettingItem(
            title = "Device Unit",
            content = { SettingSelectionList() },
            expanded = false,
            onExpandChange = {},
            displayValue = "Km/h"
        )
    }
}

/**
 * Open state with an empty displayValue, so the trailing text slot is blank while the sample list
 * is shown.
 */
@Preview
@Composable
internal fun PreviewSettingItemOpen() {
    TpTheme {
        SettingItem(
            title = "Device Unit",
            content = { SettingSelectionList() },
            expanded = true,
            onExpandChange = {},
            displayValue = ""
        )
    }
}

@Preview
@Composable
internal fun PreviewSettingItemDisplayValue() {
    TpTheme {
        SettingItem(
            title = "Device Unit",
            content = { SettingSelectionList() },
            expanded = true,
            onExpandChange = {},
            displayValue = "Km/h"
        )
    }
}

/**
 * Icon mode: "Threshold" does not parse as an Int, so it is shown as plain text. The empty
 * displayValue does not parse either, so no icon is drawn.
 */
@Preview
@Composable
internal fun PreviewSettingItemIconOpen() {
    TpTheme(darkTheme = true) {
        SettingItem(
            title = "Show POI Label",
            content = {},
            expanded = true,
            onExpandChange = {},
            extraText = "Threshold",
            showIconInstead = true,
            displayValue = ""
        )
    }
}

/**
 * Same icon-mode case with a longer label, to see how AutoSizeText fits it into the weighted label
 * column.
 */
@Preview
@Composable
internal fun PreviewSettingItemIconOpenWider() {
    TpTheme(darkTheme = true) {
        SettingItem(
            title = "Show POI Label",
            content = {},
            expanded = true,
            onExpandChange = {},
            extraText = "Threshold show a bit wider",
            showIconInstead = true,
            displayValue = ""
        )
    }
}

/**
 * Sample expanded content for the previews above.
 */
@Composable
private fun SettingSelectionList() {
    // One selected row with a divider under it, followed by an unselected row.
    Column {
        ItemWithCheck(title = "Km/h", selected = true, showDivider = true)
        ItemWithCheck(title = "Knots")
    }
}

/**
 * Stateless entry point that forwards every parameter unchanged to CardContent. The default
 * description, R.string.empty_string, is the marker CardContent reads as "no description".
 */
@Composable
fun SettingItem(
    title: String,
    @StringRes description: Int = R.string.empty_string,
    expanded: Boolean = false,
    content: @Composable (() -> Unit),
    onExpandChange: () -> Unit,
    displayValue: String = "",
    showIconInstead: Boolean = false,
    extraText: String = ""
) {

    // Box holds the single Surface, which paints the item with the theme's surface colour.
    Box(
        contentAlignment = Alignment.TopStart
    ) {

        Surface(
            color = MaterialTheme.colorScheme.surface,
        ) {
            CardContent(
                title = title,
                description = description,
                expanded = expanded,
                content = content,
                onExpandChange = onExpandChange,
                displayValue = displayValue,
                showIconInstead = showIconInstead,
                extraText = extraText
            )
        }
    }
}

/**
 * Lays out the header row and the animated body. Its parameters mean the same as SettingItem's.
 */
@Composable
fun CardContent(
    title: String,
    @StringRes description: Int = R.string.empty_string,
    expanded: Boolean = false,
    content: @Composable (() -> Unit),
    onExpandChange: () -> Unit,
    displayValue: String,
    showIconInstead: Boolean = false,
    extraText: String = ""
) {
    Column {
        // Tapping anywhere on the header calls onExpandChange. The arrow IconButton below calls
        // the same callback, so the caller receives one event per tap on either target.
        Row(
            modifier = Modifier
                .clickable { onExpandChange() }
                .fillMaxWidth()
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title is held to a single line so the header keeps one line height.
            Text(
                text = title,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // This row fills the width left after the title under SpaceBetween. Arrangement.End
            // pushes the value, the divider and the button to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showIconInstead) {
                    // In icon mode displayValue holds a drawable id and extraText a string id
                    Column(
                        modifier = Modifier.weight(weight = 1f, fill = true),
                        horizontalAlignment = Alignment.End
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // An empty extraText means no label. A value that parses as an Int is
                            // used as a string id; any other text is shown as it is.
                            if (extraText.isNotEmpty()) {
                                // This nested weighted column gives the label the width that
                                // remains beside the 24dp icon, and it is created only when
                                // extraText is not empty.
                                Column(
                                    modifier = Modifier.weight(weight = 1f, fill = true),
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // For example, "Threshold" gives null from toIntOrNull and is
                                    // shown as it is, while a numeric string is looked up with
                                    // stringResource.
                                    AutoSizeText(
                                        text = extraText.toIntOrNull()?.let { stringResource(id = it) } ?: extraText,
                                        modifier = Modifier
                                            .padding(vertical = 5.dp),
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }

                            // In icon mode displayValue is parsed as an Int drawable id; when it
                            // does not parse, no icon is drawn.
                            displayValue.toIntOrNull()?.let { iconId ->
                                Image(
                                    painter = painterResource(id = iconId),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                            }

                        }
                    }
                }
                else {
                    // Text mode: displayValue is shown as written, so an empty string leaves this
                    // slot blank.
                    AutoSizeText(
                        text = displayValue,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // A 24dp-high divider, with 10dp of padding before it, separates the value from
                // the toggle.
                VerticalDivider(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .height(24.dp)
                )
                // A fixed 36dp column keeps the arrow button in the same place whatever the width
                // of the value.
                Column(
                    Modifier.width(36.dp),
                ) {

                    IconButton(onClick = { onExpandChange() }) {
                        // The arrow and its content description both follow `expanded`: ExpandLess
                        // with show_less when open, and ExpandMore with show_more when closed.
                        Icon(
                            imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                            contentDescription = if (expanded) stringResource(id = R.string.show_less) else stringResource(
                                id = R.string.show_more
                            )
                        )
                    }

                }
            }
        }

        // This column stays in composition in both states, so animateContentSize can animate its
        // height as the body comes and goes. A damping ratio of 1f gives motion without bounce,
        // and stiffness 400f sets the speed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(animationSpec = spring(dampingRatio = 1f, stiffness = 400f))
        ) {
            // The body, including the description and content(), is composed only while expanded.
            if (expanded) {
                // The 1dp tonal elevation tints the open body so it stands apart from the header.
                Surface(
                    tonalElevation = 1.dp
                ) {
                    Column {
                        // The description is checked by resource id against R.string.empty_string.
                        // Only other ids are resolved and shown as text above the content.
                        if (description != R.string.empty_string) {
                            Text(
                                text = stringResource(id = description),
                                style = MaterialTheme.typography.titleSmall,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
                            )
                        }

                        // The caller's content is placed in a full-width Row below the optional
                        // description.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            content()
                        }
                    }
                }
            }
        }
        // Drawn in both states after the body, separating this item from whatever follows it.
        HorizontalDivider()
    }
}
